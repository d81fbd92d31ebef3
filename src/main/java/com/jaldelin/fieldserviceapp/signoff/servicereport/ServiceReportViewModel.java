/*
 * Turns the selected day's ticket assignment from the shared sign-off view model into the service
 * report's fixed list of labelled rows, exposed as LiveData. Signing off and closing are both
 * allowed on this step without conditions.
 */
package com.jaldelin.fieldserviceapp.signoff.servicereport;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.signoff.BaseSignOffViewModel;
import com.jaldelin.fieldserviceapp.signoff.SignOffSharedViewModel;

import app.core.util.DateUtilsKt;
import app.ticket.TicketAssignment;

import kotlin.Pair;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public final class ServiceReportViewModel extends BaseSignOffViewModel {

    private final SignOffSharedViewModel sharedViewModel;
    private final LiveData<List<Pair<Integer, String>>> reportLiveData;

    @Inject
    public ServiceReportViewModel(final SignOffSharedViewModel sharedViewModel) {
        super(sharedViewModel);
        this.sharedViewModel = sharedViewModel;
        // Transformations.map recomputes the rows each time the selected day emits while
        // reportLiveData is observed. The display name is read at that moment, so a name change on
        // its own emits nothing.
        reportLiveData = Transformations.map(sharedViewModel.getSelectedDayLive(), assignment ->
                buildReportRows(assignment, sharedViewModel.getUserDisplayName())
        );
    }

    private List<Pair<Integer, String>> buildReportRows(final TicketAssignment assignment, final String username) {
        // A null assignment passes null to formatCalendarOrNull, and any null result is shown as
        // an empty string.
        final String date = DateUtilsKt.formatCalendarOrNull(assignment != null ? assignment.getModifiedAt() : null, DateUtilsKt.getIsoDateFormat());
        // Always nine rows in a fixed order, date first and work time last. With a null
        // assignment, every value except the technician's name is empty.
        final List<Pair<Integer, String>> list = new ArrayList<>();
        list.add(new Pair<>(R.string.service_report_date, date != null ? date : ""));
        list.add(new Pair<>(R.string.service_report_ticketNo, assignment != null && assignment.getCne() != null ? assignment.getCne() : ""));
        list.add(new Pair<>(R.string.service_report_customer, assignment != null && assignment.getCompany() != null ? assignment.getCompany() : ""));
        list.add(new Pair<>(R.string.service_report_contact, assignment != null && assignment.getHeaderText() != null ? assignment.getHeaderText() : ""));
        list.add(new Pair<>(R.string.service_report_device, assignment != null && assignment.getDeviceModel() != null ? assignment.getDeviceModel() : ""));
        list.add(new Pair<>(R.string.service_report_serial, assignment != null && assignment.getDeviceSerial() != null ? assignment.getDeviceSerial() : ""));
        list.add(new Pair<>(R.string.service_report_type, assignment != null && assignment.getDeviceType() != null ? assignment.getDeviceType() : ""));
        list.add(new Pair<>(R.string.service_report_technician, username != null ? username : ""));
        final String worktimeRange = assignment != null && assignment.getWorktimeRange() != null ? assignment.getWorktimeRange() : "";
        list.add(new Pair<>(R.string.service_report_time, worktimeRange));
        return list;
    }

    public LiveData<List<Pair<Integer, String>>> getReportLiveData() {
        return reportLiveData;
    }

    /**
     * Unconditionally true, so this step never blocks sign-off or closing.
     */
    @Override
    public boolean isSignOffAllowed() {
        return true;
    }

    @Override
    public boolean isCloseAllowed() {
        return true;
    }
}
