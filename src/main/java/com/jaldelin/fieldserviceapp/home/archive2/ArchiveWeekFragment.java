/*
 * Shows one week of archive days as a seven-column grid of ArchiveWeekItems. onViewCreated makes a
 * fresh adapter and subscribes the shared observer to the view model's week data, then wires up
 * clicks and week shifts. Each emitted list is turned into items whose click puts the day into a
 * Bundle and navigates to ArchiveDetailsFragment. The adapter is dropped in onDestroyView, and the
 * observer skips updates while it is null.
 */
package com.jaldelin.fieldserviceapp.home.archive2;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import app.core.util.DateUtilsKt;

import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.di.BaseFragmentWithViewCache;
import com.jaldelin.fieldserviceapp.di.FragmentComponent;
import com.jaldelin.fieldserviceapp.custom.SwipingRecyclerView;
import com.jaldelin.fieldserviceapp.databinding.SwipingListBinding;
import com.jaldelin.fieldserviceapp.home.archive.ArchiveDetailsFragment;
import com.jaldelin.fieldserviceapp.util.LiveDataExtensionsKt;
import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.GroupieViewHolder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class ArchiveWeekFragment extends BaseFragmentWithViewCache<SwipingListBinding, WeekViewModel> {
    /**
     * Built lazily once per fragment, so every reobserve call gets the same Observer instance.
     */
    private final Lazy<Observer<List<ArchiveItemData>>> dataObserver;
    private GroupAdapter<GroupieViewHolder> adapter;
    public Map<Integer, View> viewCache4 = new LinkedHashMap<>();

    @Override
    public void onDestroyView() {
        // The adapter is cleared first so that a late emission hits the null check in the observer
        // instead of a detached adapter.
        adapter = null;
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);

        adapter = new GroupAdapter<>();
        // A new adapter is created above before observing, so the first emission has somewhere to
        // go.
        LiveDataExtensionsKt.reobserve(
                viewModel.getWeekTickets(),
                this,
                createDataObserver()
        );

        SwipingRecyclerView recyclerView = binding.recyclerView;
        // The span count comes from getSpanCount, which is 7, one column per item of a full week.
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), getSpanCount()));
        recyclerView.setAdapter(adapter);
        // The item click goes to the shared handler; the two callbacks that follow shift the week
        // RIGHT and LEFT respectively.
        recyclerView.setupListeners(ArchiveItemClickHandler.INSTANCE, () -> {
            viewModel.shiftWeek(WeekDirection.RIGHT);
            return Unit.INSTANCE;
        }, () -> {
            viewModel.shiftWeek(WeekDirection.LEFT);
            return Unit.INSTANCE;
        });
    }

    @Override
    public void inject(FragmentComponent component) {
        // A null component is ignored, leaving the fragment uninjected.
        if (component != null) {
            component.inject(this);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_archive_week;
    }

    @Override
    protected int getBindingVariable() {
        // fragment_archive_week's binding binds no variable, so no id is handed to it.
        return com.jaldelin.fieldserviceapp.BR._all;
    }

    @Override
    public Class<WeekViewModel> getViewModelClass() {
        return WeekViewModel.class;
    }

    @Override
    public void clearViewCache() {
        viewCache4.clear();
    }

    public ArchiveWeekFragment() {
        // Each emitted list replaces the whole item set; an empty list empties the grid.
        this.dataObserver = LazyKt.lazy(() -> {
            return commonData -> {
                final List<ArchiveItemData> observedTicketsMap = commonData;
                final GroupAdapter<GroupieViewHolder> adapter = this.adapter;
                if (adapter == null) return;

                // Capacity is the list size, or 10 if the size is unknown.
                final Collection<ArchiveWeekItem> archiveItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(observedTicketsMap, 10));
                for (final ArchiveItemData observedTickets : observedTicketsMap) {
                    ArchiveWeekItem newArchiveWeekItem = new ArchiveWeekItem(observedTickets, date -> {
                        final Bundle args = new Bundle();
                        // ArchiveDetailsFragment reads the picked day under this key.
                        args.putSerializable("PICKED_DATE_FROM_WEEK", date);

                        navigateTo(ArchiveDetailsFragment.class, args);
                        return Unit.INSTANCE;
                    });
                    archiveItems.add(newArchiveWeekItem);
                }

                Collection<ArchiveWeekItem> collection = archiveItems;
                // Groupie diffs old and new items, matching them by isSameAs and comparing their
                // content through equals.
                adapter.update(collection);
            };
        });
    }

    @Override
    protected int getNavigationItemId() {
        return R.id.nav_archive;
    }


    protected int getSpanCount() {
        // Seven columns, so seven items fill one row.
        return 7;
    }

    @Override
    protected String getToolbarTitle() {
        return getString(com.jaldelin.fieldserviceapp.R.string.toolbar_screen_title_archive);
    }

    @Override
    protected String getToolbarSubtitle() {
        // The subtitle always shows today's date, whatever week is on screen.
        Calendar calendar = Calendar.getInstance();
        return DateUtilsKt.formatCalendar(calendar, DateUtilsKt.getSlashDateFormat());
    }

    private Observer<List<ArchiveItemData>> createDataObserver() {
        return dataObserver.getValue();
    }
}
