/*
 * Provides the archived tickets for a selected date as LiveData. selectedDate starts at the
 * current time. The archive stream is built lazily on first access, as a mediator: each date
 * emitted switches it to the ticket-service stream for that day. setSelectedDate emits only when
 * the calendar day changes.
 */
package com.jaldelin.fieldserviceapp.home.archive2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jaldelin.applicationservice.sync.TicketApplicationService;

import app.ticket.TicketAssignment;
import app.core.util.DateUtilsKt;
import app.core.util.KeyedMediatorLiveData;
import app.core.util.Stage;

import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ArchiveViewModel {
    private final TicketApplicationService ticketService;
    private final Lazy<LiveData<List<TicketAssignment>>> archiveData;
    private final MutableLiveData<Calendar> selectedDate;

    @Inject
    public ArchiveViewModel(TicketApplicationService ticketService) {
        this.ticketService = ticketService;
        final MutableLiveData<Calendar> dateFilter = new MutableLiveData<>();
        // The initial value is now, so the first lookup is for today.
        dateFilter.setValue(Calendar.getInstance());

        selectedDate = dateFilter;
        // Nothing subscribes to the ticket service until getArchiveData is first called.
        archiveData = LazyKt.lazy(() -> {
            KeyedMediatorLiveData<List<TicketAssignment>> filteredTickets = new KeyedMediatorLiveData<>();
            // Each newly selected date replaces the ticket source of the previous one.
            filteredTickets.addSourceWithKey(Stage.First, dateFilter, ldr -> {
                // A null date leaves the current ticket source and value as they are.
                if (ldr == null) return;

                Calendar date = ldr;
                // The date is passed to the service as an ISO-formatted string, so only the day
                // part takes part in the lookup.
                filteredTickets.addSourceWithKey(Stage.Second, ticketService.observeTicketsByDate(DateUtilsKt.formatCalendar(date, DateUtilsKt.getIsoDateFormat())), posts -> {
                    filteredTickets.setValue(posts);
                });
            });
            return filteredTickets;
        });
    }

    public final LiveData<Calendar> getSelectedDate() {
        return selectedDate;
    }

    public final LiveData<List<TicketAssignment>> getArchiveData() {
        return archiveData.getValue();
    }

    /**
     * Setting another time on the same day does not emit. If there is no current value, today is
     * used for the comparison, so setting today then emits nothing.
     */
    public final void setSelectedDate(Calendar newDate) {
        Calendar oldDate = getSelectedDate().getValue();
        if (oldDate == null) oldDate = Calendar.getInstance();

        if (!DateUtilsKt.isSameDay(oldDate, newDate)) {
            selectedDate.setValue(newDate);
        }
    }
}
