/*
 * Shows the service report as a list. Each (label resource, value) pair from
 * ServiceReportViewModel becomes a ServiceReportItem row in a GroupAdapter on the sign-off
 * RecyclerView. The adapter is installed before the report LiveData is observed, and every
 * emission replaces the rows through GroupAdapter.update. A refresh request moves on to
 * UsedPartsSignOffFragment.
 */
package com.jaldelin.fieldserviceapp.signoff.servicereport;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.databinding.SignOffListBinding;
import com.jaldelin.fieldserviceapp.signoff.SignOffBaseFragment;
import com.jaldelin.fieldserviceapp.signoff.detail.UsedPartsSignOffFragment;
import com.jaldelin.fieldserviceapp.signoff.di.SignOffComponent;
import com.jaldelin.fieldserviceapp.util.LiveDataExtensionsKt;

import com.xwray.groupie.GroupAdapter;

import org.jetbrains.annotations.Nullable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ServiceReportFragment extends SignOffBaseFragment<SignOffListBinding, ServiceReportViewModel>
{
	public Map<Integer, View> viewCache = new LinkedHashMap<>();

	/**
	 * Created on first use and reused, so reobserve receives the same Observer instance each time
	 * onViewCreated runs for this fragment.
	 */
	private final Lazy<Observer<List<Pair<Integer, String>>>> reportObserverLazy = LazyKt.lazy(() -> {
		final ServiceReportFragment fragment = ServiceReportFragment.this;
		return report -> fragment.updateReportRows(report);
	});

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_service_report;
	}

	// data binding variable id
	@Override
	protected int getBindingVariable() {
		return 64;
	}

	@Override
	public Class<ServiceReportViewModel> getViewModelClass() {
		return ServiceReportViewModel.class;
	}

	@Override
	protected void onViewCreated(final View view)
	{
		super.onViewCreated(view);

		// The adapter has to be set before observing, because updateReportRows only pushes rows
		// when the current adapter is a GroupAdapter.
		binding.signOffRecycler.setAdapter(new GroupAdapter<>());
		LiveDataExtensionsKt.reobserve(viewModel.getReportLiveData(),
									  this,
									  getReportObserver());
	}

	private Observer<List<Pair<Integer, String>>> getReportObserver() {
		return reportObserverLazy.getValue();
	}

	private void updateReportRows(List<Pair<Integer, String>> items) {
		// The view model's mapping always emits a list, so items is read without a null check. The
		// nine pairs become nine rows.
		Collection<ServiceReportItem> reportItems = new ArrayList<>(items.size());
		for (Pair<Integer, String> item : items) {
			reportItems.add(new ServiceReportItem(item));
		}
		RecyclerView.Adapter<?> currentAdapter = binding.signOffRecycler.getAdapter();
		// If the adapter has been replaced by something other than a GroupAdapter, the new rows
		// are dropped without notice.
		if (currentAdapter instanceof GroupAdapter) {
			GroupAdapter<?> adapter = (GroupAdapter<?>) currentAdapter;
			// update diffs the new rows against the current ones. ServiceReportItem.isSameAs
			// matches rows by label resource, so rows with the same label count as the same row
			// across updates.
			adapter.update(reportItems);
		}
	}

	@Override
	public void inject(@Nullable SignOffComponent signOffComponent)
	{
		// A null component leaves the fragment uninjected.
		if (signOffComponent != null) {
			signOffComponent.injectListFragment(this);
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

	@Override
	public void onRefreshRequested()
	{
		// navigate to UsedParts Fragment
		this.navigateTo(UsedPartsSignOffFragment.class, null);
	}
}
