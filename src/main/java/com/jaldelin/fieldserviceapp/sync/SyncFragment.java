/*
 * Shows the sync screen: a list of sync data items and a button that clears the sync cache.
 * onViewCreated asks the view model to load items, attaches the adapter, starts observing the
 * items and then wires the button. The adapter belongs to the fragment rather than the view: the
 * RecyclerView lets go of it in onDestroyView, and the adapter itself is dropped only in
 * onDestroy. Rows built from earlier emissions therefore stay in it when the view is recreated.
 */
package com.jaldelin.fieldserviceapp.sync;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.di.BaseFragmentWithViewCache;
import com.jaldelin.fieldserviceapp.di.FragmentComponent;
import com.jaldelin.fieldserviceapp.databinding.ButtonRecyclerBinding;
import com.jaldelin.fieldserviceapp.util.LiveDataExtensionsKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SyncFragment extends BaseFragmentWithViewCache<ButtonRecyclerBinding, SynchronizationViewModel> {
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * Created once with the fragment rather than per view, and set to null in onDestroy.
     */
    private com.xwray.groupie.GroupAdapter<com.xwray.groupie.GroupieViewHolder> adapter = new com.xwray.groupie.GroupAdapter<>();
    /**
     * Built lazily once. Each emission replaces the adapter's rows with one SyncItemModel per item.
     * A null list leaves the rows unchanged, and emissions are ignored once the adapter is null.
     */
    private final Lazy<Observer<List<SynchronizationViewModel.SyncDataItem>>> syncItemsObserver =
            LazyKt.<Observer<List<SynchronizationViewModel.SyncDataItem>>>lazy(() -> items -> {
                if (items != null) {
                    Collection<SyncItemModel> rows = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
                    for (SynchronizationViewModel.SyncDataItem item : items) {
                        rows.add(new SyncItemModel(item));
                    }
                    com.xwray.groupie.GroupAdapter<com.xwray.groupie.GroupieViewHolder> adapter = this.adapter;
                    if (adapter != null) {
                        adapter.update(rows);
                    }
                }
            });

    public SyncFragment() {
        super();
    }

    private final Observer<List<SynchronizationViewModel.SyncDataItem>> getSyncItemsObserver() {
        return syncItemsObserver.getValue();
    }

    private final void setupSyncButton() {
        // A tap only calls clearSynchronizationCache; any change to the list comes back through
        // the observed items.
        binding.button.setOnClickListener(view -> viewModel.clearSynchronizationCache());
    }

    private final void setupRecycler() {
        RecyclerView view = binding.recyclerView;
        view.setAdapter(adapter);
        RecyclerView.ItemAnimator itemAnimator = view.getItemAnimator();
        if (itemAnimator != null) {
            // With a zero change duration, updated rows switch at once instead of cross-fading.
            itemAnimator.setChangeDuration(0L);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        adapter = null;
    }

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);
        // Loading is requested before the adapter is attached and the observer registered, as in
        // the order below.
        viewModel.loadItems();
        setupRecycler();
        observeSyncStatus();
        setupSyncButton();
    }

    /**
     * Starts observing the sync items
     */
    public final void observeSyncStatus() {
        // The fragment itself is the owner here, not the view's lifecycle owner.
        LiveDataExtensionsKt.observe(viewModel.getItems(), this, getSyncItemsObserver());
    }

    @Override
    public void inject(FragmentComponent component) {
        if (component != null) {
            component.inject(this);
        }
    }

    @Override
    public void onDestroyView() {
        // Detached while the binding is still in hand, so the adapter, which outlives the view, no
        // longer points at the old RecyclerView.
        binding.recyclerView.setAdapter(null);
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_synchronization;
    }

    @Override
    protected int getBindingVariable() {
        return 91;
    }

    @Override
    public Class<SynchronizationViewModel> getViewModelClass() {
        return SynchronizationViewModel.class;
    }

    @Override
    public void clearViewCache() {
        viewCache.clear();
    }
}
