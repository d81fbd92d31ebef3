package com.jaldelin.fieldserviceapp.home.common;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.google.android.gms.maps.model.LatLng;
import com.jaldelin.applicationservice.database.logmapping.LogEntryType;
import com.jaldelin.applicationservice.sync.LogGroup;
import com.jaldelin.fieldserviceapp.custom.map.MapEvent;
import com.jaldelin.fieldserviceapp.home.overview.HomeSharedViewModel;
import com.jaldelin.fieldserviceapp.home.tickets.DayAssignmentSummary;

import app.log.target.LogTarget;
import app.ticket.TicketAssignment;
import app.map.LocationProvider;
import app.core.util.KeyedMediatorLiveData;
import app.core.util.Stage;
import app.core.util.LiveDataUtilsKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

/**
 * Feeds the map screen three streams: day summaries holding only active tickets, the tickets of
 * marked days as a map event, and the device location.
 */
public final class FieldMapViewModel extends LocationViewModel {

    // Derived state
    public LiveData<LatLng> getLocationLiveData() {
        return getLocationProvider().fetchLocation();
    }

    public LiveData<List<DayAssignmentSummary>> getTickets() {
        // The first call starts observing the shared day assignments. Later calls return the same
        // LiveData.
        return ticketsSource.getValue();
    }

    public LiveData<MapEvent.Assignments> getSelection() {
        return selectionSource.getValue();
    }

    // Private Derivative State
    private final HomeSharedViewModel sharedViewModel;

    private
    final KeyedMediatorLiveData<List<DayAssignmentSummary>> items =
            new KeyedMediatorLiveData<>();

    private final Lazy<LiveData<List<DayAssignmentSummary>>> ticketsSource =
        LazyKt.lazy(
            new TicketsSourceFactory()
            {
                @Override
                public LiveData<List<DayAssignmentSummary>> invoke()
                {
                    loadTickets(FieldMapViewModel.this);
                    // ItemDiffer compares only date, marked, selected and count text, so no other
                    // change within a day counts as a difference.
                    return LiveDataUtilsKt.distinctListUntilChangedBy(getItems(FieldMapViewModel.this), new ItemDiffer(FieldMapViewModel.this));
                }
            });

    private final MediatorLiveData<MapEvent.Assignments> selectedTickets =
        new MediatorLiveData<>();

    private final Lazy<MediatorLiveData<MapEvent.Assignments>>
        selectionSource = LazyKt.lazy(new SelectionSourceFactory()
    {
        @Override
        public MediatorLiveData<MapEvent.Assignments> invoke() {


                // Built on getTickets(), so asking for the selection also starts ticket loading.
                getSelectedTickets(FieldMapViewModel.this).addSource(getTickets(), list -> {
                    // A null list keeps the last selection.
                    if (list != null) {
                        final List<DayAssignmentSummary> marked = new ArrayList<>();
                        for (final DayAssignmentSummary assignment : list) {
                            // Only marked days contribute, flattened in day order. Two marked days
                            // with 2 and 3 tickets give one event with 5 tickets. With no marked
                            // day an empty event is sent.
                            if (assignment.isMarked()) {
                                marked.add(assignment);
                            }
                        }
                        final List<List<TicketAssignment>> dataLists = new ArrayList<>(marked.size());
                        for (final DayAssignmentSummary assignment : marked) {
                            dataLists.add(assignment.getDataList());
                        }
                        // all tickets of the marked days in one list
                        final List<TicketAssignment> tickets = new ArrayList<>();
                        for (final List<TicketAssignment> dataList : dataLists) {
                            tickets.addAll(dataList);
                        }
                        getSelectedTickets(FieldMapViewModel.this)
                                .setValue(new MapEvent.Assignments(tickets));
                    }
                });
        return getSelectedTickets(FieldMapViewModel.this);
    }
    });

    @Inject
    public FieldMapViewModel(
            @NonNull final HomeSharedViewModel sharedViewModel,
            @NonNull final LocationProvider locationProvider) {
        super(locationProvider);

        this.sharedViewModel = sharedViewModel;
        }

    /**
     * True means changed. A null item counts as null in every field, so two nulls are equal, and
     * null against a real item is different.
     */
    private boolean isDifferent(
        @Nullable
        final DayAssignmentSummary newItem,
        @Nullable
        final DayAssignmentSummary oldItem)
    {
        return
            !Intrinsics.areEqual(
                newItem == null ? null : newItem.getDate(),
                oldItem == null ? null : oldItem.getDate())
                || !Intrinsics.areEqual(
                newItem == null ? null : newItem.isMarked(),
                oldItem == null ? null : oldItem.isMarked())
                || !Intrinsics.areEqual(
                newItem == null ? null : newItem.isSelected(),
                oldItem == null ? null : oldItem.isSelected())
                || !Intrinsics.areEqual(
                newItem == null ? null : newItem.getCountText(),
                oldItem == null ? null : oldItem.getCountText());
    }

    private abstract static class TicketsSourceFactory
        extends Lambda<LiveData<List<DayAssignmentSummary>>>
        implements Function0<LiveData<List<DayAssignmentSummary>>>
    {
        TicketsSourceFactory()
        {
            super(0);
        }

        @Override
        public abstract LiveData<List<DayAssignmentSummary>> invoke();
    }

    private abstract static class SelectionSourceFactory
        extends Lambda<MediatorLiveData<MapEvent.Assignments>>
        implements Function0<MediatorLiveData<MapEvent.Assignments>>
    {
        SelectionSourceFactory()
        {
            super(0);
        }

        @Override
        public abstract MediatorLiveData<MapEvent.Assignments> invoke();
    }

    private static KeyedMediatorLiveData<List<DayAssignmentSummary>> getItems(
        @NonNull
        final FieldMapViewModel viewModel)
    {
        return viewModel.items;
    }

    private static MediatorLiveData<MapEvent.Assignments> getSelectedTickets(
        @NonNull
        final FieldMapViewModel viewModel)
    {
        return viewModel.selectedTickets;
    }

    private static void loadTickets(
        @NonNull
        final FieldMapViewModel viewModel)
    {
        viewModel.observeTickets();
    }

    /**
     * Package-private so that ItemDiffer can reach the private comparison.
     */
    static boolean compareItems(
        @NonNull
        final FieldMapViewModel viewModel,
        @Nullable
        final DayAssignmentSummary newItem,
        @Nullable
        final DayAssignmentSummary oldItem)
    {
        return viewModel.isDifferent(newItem, oldItem);
    }

    private void observeTickets()
    {
        // Every emission of the shared day assignments is filtered again into items.
        items.addSourceWithKey(Stage.First, sharedViewModel.getDayAssignments(), list -> filterAvailable(this, list));
    }

    private static void filterAvailable(
        @NonNull
        final FieldMapViewModel viewModel,
        @Nullable
        final List<DayAssignmentSummary> data)
    {
        List<DayAssignmentSummary> available = null;
        if (data != null) {
            final List<DayAssignmentSummary> copies = new ArrayList<>();
            for (final DayAssignmentSummary item : data) {
                final Iterable<TicketAssignment> assignments = item.getDataList();
                List<TicketAssignment> tickets = new ArrayList<>();

                for (final TicketAssignment assignment : assignments) {
                    // Inactive tickets are dropped. A day with 3 tickets, 1 of them inactive,
                    // becomes a copy with 2.
                    if (!assignment.isInactive()) {
                        tickets.add(assignment);
                    }
                }

                // days without active tickets are dropped
                if (tickets.isEmpty()) {
                    tickets = null;
                }

                final DayAssignmentSummary copy;
                if (tickets == null) {
                    copy = null;
                } else {
                    // A new summary is built, so the shared one is never changed. The marked and
                    // selected flags are carried over.
                    copy = new DayAssignmentSummary(item.getDate(), tickets);
                    copy.setMarked(item.isMarked());
                    copy.setSelected(item.isSelected());
                }

                if (copy != null) {
                    copies.add(copy);
                }
            }
            available = copies;
        }
        // A null input becomes an empty list, so this path never emits null.
        viewModel.items.setValue(available == null ? CollectionsKt.<DayAssignmentSummary>emptyList() : available);
    }

    public final void logTrace(
        @NonNull
        final String message)
    {

        getLogService().writeLog(
            LogEntryType.LogLevel.Trace,
            LogGroup.Trace,
            FieldMapViewModel.class.getSimpleName(),
            message, null, false, LogTarget.REMOTE_GRAYLOG);

    }

    public final void setDate(
        @NonNull
        final Calendar calendar,
        final boolean reset)
    {

        sharedViewModel.selectDate(
            calendar,
            reset);

    }


}
