/*
 * Binds the system info list to a recycler. On view creation the adapter is attached, and the view
 * model's items are observed for the view's lifetime, each emission becoming one row per item. The
 * adapter outlives single views: it is detached from the recycler in onDestroyView and dropped
 * only in onDestroy, so a recreated view reuses it.
 */
package com.jaldelin.fieldserviceapp.systeminfo;

import android.view.View;

import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.databinding.RecyclerBaseBinding2;
import com.jaldelin.fieldserviceapp.di.BaseFragmentWithViewCache;
import com.jaldelin.fieldserviceapp.di.FragmentComponent;
import com.jaldelin.fieldserviceapp.util.LiveDataExtensionsKt;

import app.deviceinfo.SystemInfoItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Settings tab listing the device, app and engineer details, one row per item.
 */
public final class SystemInfoFragment extends BaseFragmentWithViewCache<RecyclerBaseBinding2, SystemInfoViewModel> {
    /**
     * Views by id, emptied by clearViewCache.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    private com.xwray.groupie.GroupAdapter<com.xwray.groupie.GroupieViewHolder> adapter = new com.xwray.groupie.GroupAdapter<>();

    public SystemInfoFragment() {
        super();
    }

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);
        // The adapter is attached before observing. loadSystemInfo builds a new provider on each
        // call, so each new view observes its own LiveData.
        binding.itemsRecycler.setAdapter(adapter);
        // Each emission replaces the rows; a null list leaves them as they are.
        LiveDataExtensionsKt.observe(viewModel.loadSystemInfo(), getViewLifecycleOwner(), (List<SystemInfoItem> items) -> {
            // The adapter becomes null in onDestroy, and this check skips any update arriving
            // after that.
            if (items != null && adapter != null) {
                // Sized to the item count, with the rows kept in emission order.
                List<SystemInfoRow> rows = new ArrayList<>(items.size());
                for (SystemInfoItem item : items) {
                    rows.add(new SystemInfoRow(item));
                }
                adapter.update(rows);
            }
        });
    }

    @Override
    public void onDestroyView() {
        // The adapter field survives the view, so it is detached here and attached again in the
        // next onViewCreated.
        binding.itemsRecycler.setAdapter(null);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Released only after super.onDestroy. After this, only the observer's null check reads
        // the field.
        adapter = null;
    }

    @Override
    public void inject(FragmentComponent component) {
        // A null component skips injection.
        if (component != null) {
            component.inject(this);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_system_info;
    }

    @Override
    protected int getBindingVariable() {
        return 75;
    }

    @Override
    public Class<SystemInfoViewModel> getViewModelClass() {
        return SystemInfoViewModel.class;
    }

    @Override
    public void clearViewCache() {
        viewCache.clear();
    }
}
