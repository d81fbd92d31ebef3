package com.jaldelin.fieldserviceapp.signoff.detail;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.databinding.SignOffUsedPartsBinding;
import com.jaldelin.fieldserviceapp.signoff.SignOffBaseFragment;
import com.jaldelin.fieldserviceapp.signoff.di.SignOffComponent;
import com.jaldelin.fieldserviceapp.signoff.rate.RatingFragment;
import com.jaldelin.fieldserviceapp.util.LiveDataExtensionsKt;

import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.Item;

import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Second sign-off page: the parts used on the ticket, then the van-stock spares booked onto it.
 * Refresh goes on to the rating page.
 */
public final class UsedPartsSignOffFragment extends SignOffBaseFragment<SignOffUsedPartsBinding, UsedPartsSignOffViewModel>
{

	/**
	 * One observer for both lists, so each change rebuilds the rows from the latest of the two.
	 */
	private final Observer<List<UsedPartData>> rowsObserver = rows -> updateRows();

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_used_parts_sign_off;
	}

	// data binding variable id
	@Override
	protected int getBindingVariable() {
		return 56;
	}

	@Override
	public Class<UsedPartsSignOffViewModel> getViewModelClass() {
		return UsedPartsSignOffViewModel.class;
	}

	@Override
	protected void onViewCreated(final View view)
	{
		super.onViewCreated(view);

		binding.itemsRecycler.setAdapter(new GroupAdapter<>());
		LiveDataExtensionsKt.reobserve(viewModel.getUsedParts(), this, rowsObserver);
		LiveDataExtensionsKt.reobserve(viewModel.getUsedSpares(), this, rowsObserver);
	}

	private void updateRows() {
		final List<Item<?>> rows = new ArrayList<>();
		final List<UsedPartData> parts = viewModel.getUsedParts().getValue();
		if (parts != null) {
			for (UsedPartData part : parts) {
				rows.add(new UsedPartItem(part));
			}
		}
		final List<UsedPartData> spares = viewModel.getUsedSpares().getValue();
		if (spares != null) {
			for (UsedPartData spare : spares) {
				rows.add(new UsedSpareItem(spare));
			}
		}
		RecyclerView.Adapter<?> currentAdapter = binding.itemsRecycler.getAdapter();
		if (currentAdapter instanceof GroupAdapter) {
			((GroupAdapter<?>) currentAdapter).update(rows);
		}
	}

	@Override
	public void inject(@Nullable SignOffComponent signOffComponent)
	{
		if (signOffComponent != null) {
			signOffComponent.injectReportFragment(this);
		}
	}

	@Override
	public void onRefreshRequested()
	{
		// navigate to the rating page
		this.navigateTo(RatingFragment.class, null);
	}
}
