/*
 * Derives five LiveData values from the shared ticket data: two row lists, an empty flag, a count
 * subtitle and a background colour. Each map recomputes from the ticket on its own, so isEmpty and
 * subtitle rebuild both lists on every ticket change instead of reading usedParts and usedSpares.
 * backgroundColor is mapped from isEmpty, so it follows the same ticket changes.
 */
package com.jaldelin.fieldserviceapp.signoff.detail;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.signoff.BaseSignOffViewModel;
import com.jaldelin.fieldserviceapp.signoff.SignOffSharedViewModel;

import app.part.model.Part2;
import app.spare.Spare;
import app.ticket.TicketAssignment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * The used-parts page of the sign-off: the parts used and consumed on the ticket and the van-stock
 * spares booked onto it, with a header counting them. A missing ticket gives empty lists.
 */
public final class UsedPartsSignOffViewModel extends BaseSignOffViewModel {

    private final LiveData<List<UsedPartData>> usedParts;
    private final LiveData<List<UsedPartData>> usedSpares;
    private final LiveData<Boolean> isEmpty;
    private final LiveData<String> subtitle;
    private final LiveData<Integer> backgroundColor;

    @Inject
    public UsedPartsSignOffViewModel(final SignOffSharedViewModel sharedViewModel, final Application application) {
        super(sharedViewModel);
        // Parts come from the ticket's used and consumed items, keeping their name, number and
        // description.
        usedParts = Transformations.map(getObservedTicketData(), UsedPartsSignOffViewModel::toUsedParts);
        // Spares come from the ticket's attachments.
        usedSpares = Transformations.map(getObservedTicketData(), UsedPartsSignOffViewModel::toUsedSpares);
        // True only when both lists are empty. A null ticket counts as empty because both
        // converters return empty lists for it.
        isEmpty = Transformations.map(getObservedTicketData(), ticket ->
                toUsedParts(ticket).isEmpty() && toUsedSpares(ticket).isEmpty());
        // For example "Total parts: 3" for two parts and one spare.
        subtitle = Transformations.map(getObservedTicketData(), ticket ->
                application.getString(R.string.parts_total) + ": " + (toUsedParts(ticket).size() + toUsedSpares(ticket).size()));
        // Yields a colour resource id, not a colour value: lighterGray when nothing was used,
        // dayContainer otherwise.
        backgroundColor = Transformations.map(isEmpty, empty -> empty ? R.color.lighterGray : R.color.dayContainer);
    }

    private static List<UsedPartData> toUsedParts(final TicketAssignment ticket) {
        // A null ticket gives the shared immutable empty list, so callers must not add to the
        // result.
        if (ticket == null) {
            return Collections.emptyList();
        }
        // A new list on each call, with one entry per used or consumed item in the ticket's order.
        final List<UsedPartData> list = new ArrayList<>();
        for (Part2 part : ticket.getUsedConsumedItems()) {
            list.add(new UsedPartData(part.getArticleName(), part.getArticleNumber(), part.getArticleDescription()));
        }
        return list;
    }

    private static List<UsedPartData> toUsedSpares(final TicketAssignment ticket) {
        if (ticket == null) {
            return Collections.emptyList();
        }
        final List<UsedPartData> list = new ArrayList<>();
        for (Spare spare : ticket.getAttachments()) {
            // Spares get null as their name. Number and description come from the spare's own
            // fields.
            list.add(new UsedPartData(null, spare.getArticleNr(), spare.getDescription()));
        }
        return list;
    }

    public LiveData<List<UsedPartData>> getUsedParts() {
        return usedParts;
    }

    public LiveData<List<UsedPartData>> getUsedSpares() {
        return usedSpares;
    }

    public LiveData<String> getSubtitle() {
        return subtitle;
    }

    public LiveData<Integer> getBackgroundColor() {
        return backgroundColor;
    }

    public LiveData<Boolean> getIsEmpty() {
        return isEmpty;
    }

    @Override
    public boolean isSignOffAllowed() {
        // Listing the parts never blocks sign-off or closing.
        return true;
    }

    @Override
    public boolean isCloseAllowed() {
        return true;
    }
}
