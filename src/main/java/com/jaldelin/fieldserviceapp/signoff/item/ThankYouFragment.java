package com.jaldelin.fieldserviceapp.signoff.item;

import android.app.Activity;

import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.databinding.SignOffItemBindingBase;
import com.jaldelin.fieldserviceapp.signoff.SignOffBaseFragment;
import com.jaldelin.fieldserviceapp.signoff.di.SignOffComponent;

import org.jetbrains.annotations.Nullable;

/**
 * Final sign-off page, opened by the rating page once the signature came back. There is nothing
 * left to refresh, and no page before it comes back: leaving it ends sign-off as done.
 */
public final class ThankYouFragment extends SignOffBaseFragment<SignOffItemBindingBase, ThankYouViewModel>
{

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_thank_you;
	}

	// data binding variable id
	@Override
	protected int getBindingVariable() {
		return 78;
	}

	@Override
	public Class<ThankYouViewModel> getViewModelClass() {
		return ThankYouViewModel.class;
	}

	@Override
	public void inject(@Nullable SignOffComponent signOffComponent)
	{
		if (signOffComponent != null) {
			signOffComponent.injectSignaturePadFragment(this);
		}
	}

	@Override
	public void onRefreshRequested()
	{
	}

	@Override
	public boolean isClearBackStack() {
		return true;
	}

	/**
	 * Back and Cancel close sign-off with RESULT_OK, which takes the report form back to the
	 * overview.
	 */
	@Override
	public boolean onBackPressed() {
		requireActivity().setResult(Activity.RESULT_OK);
		requireActivity().finish();
		return true;
	}
}
