/*
 * Holds one calendar day and its ticket assignments for a week view, and reports as count text how
 * many of them are still open.
 */
package com.jaldelin.fieldserviceapp.home.tickets;

import com.jaldelin.fieldserviceapp.home.WeekDayData;

import app.ticket.TicketAssignment;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DayAssignmentSummary extends WeekDayData<TicketAssignment> {
	public DayAssignmentSummary(Calendar date, List<? extends TicketAssignment> assignmentList) {
		super(date, assignmentList);
		Intrinsics.checkNotNullParameter(date, "date");
		Intrinsics.checkNotNullParameter(assignmentList, "assignmentList");
	}

	// Number of tickets of the day that are not closed.
	@Override
	public String getCountText() {
		// Closed tickets are filtered out first. For a day with four tickets, one of them closed,
		// the text is "3"; an empty day gives "0".
		Iterable tickets = this.getDataList();
		ArrayList openTickets = new ArrayList<>();
		for (Object item : tickets) {
			if (!((TicketAssignment) item).isClosed()) {
				openTickets.add(item);
			}
		}
		return String.valueOf(openTickets.size());
	}
}
