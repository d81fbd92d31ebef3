/*
 * Drives the rating step of sign-off. The rating widget writes each change into
 * RateSignOffViewModel, and the stored rating is read back once from getFeedbackRatingData to
 * preset the widget. The comment text is saved on every pause, and the view model's data is
 * reloaded on every resume. A refresh request opens SignatureActivity with request code 9999; its
 * result goes to the view model and, on RESULT_OK, the host moves on to ThankYouFragment.
 */
package com.jaldelin.fieldserviceapp.signoff.rate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.databinding.SignOffRatingBinding;
import com.jaldelin.fieldserviceapp.signoff.item.ThankYouFragment;
import com.jaldelin.fieldserviceapp.signoff.SignOffBaseFragment;
import com.jaldelin.fieldserviceapp.signoff.di.SignOffComponent;
import com.jaldelin.fieldserviceapp.signoff.signature.SignatureActivity;
import com.jaldelin.fieldserviceapp.util.LiveDataExtensionsKt;
import com.jaldelin.presentation.base.BaseActivity;

import org.jetbrains.annotations.Nullable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The view cache is only ever cleared here, never filled. onDestroyView empties it after its own super call.
 */
public final class RatingFragment extends SignOffBaseFragment<SignOffRatingBinding, RateSignOffViewModel>
{
	public Map<Integer, View> viewCache = new LinkedHashMap<>();

	/**
	 * Built on first use and then reused, so getRatingObserver returns the same Observer instance
	 * on every call for this fragment.
	 */
	private final Lazy<Observer<Integer>> ratingObserverLazy = LazyKt.lazy(() -> {
		final RatingFragment fragment = RatingFragment.this;
		return rating -> fragment.setRatingFromValue(rating);
	});

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_rate_sign_off;
	}

	// data binding variable id
	@Override
	protected int getBindingVariable() {
		return 54;
	}

	@Override
	public Class<RateSignOffViewModel> getViewModelClass() {
		return RateSignOffViewModel.class;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Runs on every pause, so the comment typed so far reaches the view model before the
		// fragment is hidden, including when the signature screen opens over it.
		viewModel.saveData(binding.commentEdit.getText().toString());
	}

	@Override
	public void onResume() {
		super.onResume();
		viewModel.initData();
	}

	@Override
	protected void onViewCreated(View view) {
		super.onViewCreated(view);
		binding.unitLabel.setMovementMethod(new ScrollingMovementMethod());

		// The listener is a Kotlin function type, so the Java lambda has to return Unit.INSTANCE.
		binding.ratingView.setOnRatingChangeListener(rating -> {
			viewModel.setRatingValue(rating);
			return Unit.INSTANCE;
		});

		LiveDataExtensionsKt.observeOnce(viewModel.getFeedbackRatingData(),
										this,
										getRatingObserver());
	}

	private Observer<Integer> getRatingObserver() {
		return ratingObserverLazy.getValue();
	}

	private void setRatingFromValue(@Nullable Integer rating) {
		// A null rating is passed to the widget as -1, because unboxing a null Integer would
		// throw.
		int ratingValue = rating == null ? -1 : rating;
		binding.ratingView.setRating(ratingValue);
	}

	@Override
	public void onRefreshRequested()
	{
		final Bundle bundle = new Bundle();
		bundle.putString("signature_username_result", viewModel.getSignOffSignatory());
		bundle.putString("arg_ticket_id", String.valueOf(viewModel.getTicketId()));
		// start Signature here
		launchActivityKeepInStack(SignatureActivity.class, 9999, bundle);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, final Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		if(requestCode == 9999) { // data coming from SignatureActivity
			// The view model receives the result for every result code, including cancellations,
			// before any navigation is decided.
			viewModel.handleActivityResult(resultCode, data);


			if(resultCode == Activity.RESULT_OK) {
				FragmentActivity activity = getActivity();
				// getActivity returns null once the fragment is detached, and instanceof is false
				// for null. So a detached fragment, or a host that is not a BaseActivity, stays
				// where it is.
				BaseActivity baseActivity = activity instanceof BaseActivity ? (BaseActivity)activity : null;
				if (baseActivity != null) {
					baseActivity.navigateToFragment(ThankYouFragment.class);
				}
			}
		}
	}

	@Override
	public void inject(@Nullable SignOffComponent signOffComponent)
	{
		// With a null component the call does nothing.
		if(signOffComponent != null) {
			signOffComponent.injectDetailFragment(this);
		}
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		this.clearViewCache();
	}

	@Override
	public void clearViewCache() {
		viewCache.clear();
	}
}
