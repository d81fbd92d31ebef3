/*
 * A fragment that lists change-log entries from ChangeLogViewModel, with no close or seen step.
 * onCreate subscribes a lazily built observer with the fragment as owner, and onViewCreated
 * attaches the fragment-owned adapter. onStart asks the view model to extract change logs, and
 * onDestroyView detaches the adapter again. Emitted lists reach the adapter through the observer's
 * call to setItems.
 */
package com.jaldelin.fieldserviceapp.changelog;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;

import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.databinding.ChangeLogListBinding;
import com.jaldelin.fieldserviceapp.di.BaseFragmentWithViewCache;
import com.jaldelin.fieldserviceapp.di.FragmentComponent;
import com.jaldelin.fieldserviceapp.util.LiveDataExtensionsKt;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ChangeLogFragment extends BaseFragmentWithViewCache<ChangeLogListBinding, ChangeLogViewModel> {
    private final ChangeLogAdapter adapter = new ChangeLogAdapter();
    /**
     * Created once on first use, so the same Observer is passed every time. It forwards each
     * emitted list to the adapter.
     */
    private final Lazy observer = LazyKt.lazy(() -> (Observer<List<String>>) list -> getAdapter(this).setItems(list));

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_change_log;
    }

    @Override
    protected int getBindingVariable() {
        return 91;
    }

    @Override
    public Class<ChangeLogViewModel> getViewModelClass() {
        return ChangeLogViewModel.class;
    }

    @Override
    public void inject(FragmentComponent component) {
        if (component != null) {
            component.inject(this);
        }
    }

    @Override
    protected void onViewCreated(View rootView) {
        super.onViewCreated(rootView);

        binding.list.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        // The adapter field outlives the view, so it is detached before super runs. This lets the
        // old RecyclerView be released instead of staying referenced through the adapter.
        binding.list.setAdapter(null);
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs on every start, so the list is reloaded whenever the fragment becomes visible
        // again.
        viewModel.extractChangeLogs();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Subscribed in onCreate with the fragment as owner. Updates go to the adapter, which
        // persists across view recreation.
        LiveDataExtensionsKt.reobserve(viewModel.getChangeLogsLiveData(), this, getObserver());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        clearViewCache();
    }

    private final Observer<List<String>> getObserver() {
        return (Observer<List<String>>) observer.getValue();
    }

    @Override
    public void clearViewCache() {
        viewCache.clear();
    }

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Static accessor that the observer lambda uses to reach the adapter.
     */
    public static final ChangeLogAdapter getAdapter(ChangeLogFragment changeLogFragment) {
        return changeLogFragment.adapter;
    }
}
