/*
 * Compares two TicketAssignment objects by the dispatchedFrom Calendar of each one's Appointment.
 * TicketDay uses it to sort a day's tickets.
 */
package com.jaldelin.applicationservice.database.repository.ticket.assignment;

import app.ticket.Appointment;
import app.ticket.TicketAssignment;

import kotlin.comparisons.ComparisonsKt;

import java.util.Calendar;
import java.util.Comparator;

// Orders tickets by their appointment date; a ticket without an appointment compares as null.
public final class TicketDateComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        Calendar firstDate;
        // The raw Comparator accepts any Object, so both arguments must be TicketAssignment;
        // anything else throws ClassCastException here.
        Appointment firstAppointment = ((TicketAssignment)first).getAppointment();
        if (firstAppointment != null) {
            firstDate = firstAppointment.getDispatchedFrom();
        } else {
            firstDate = null;
        }

        Appointment secondAppointment = ((TicketAssignment)second).getAppointment();
        Calendar secondDate;
        if (secondAppointment != null) {
            secondDate = secondAppointment.getDispatchedFrom();
        } else {
            secondDate = null;
        }

        // compareValues puts null before any non-null value, so tickets with no appointment, or
        // with a null dispatchedFrom, sort first. Two nulls compare equal.
        return ComparisonsKt.compareValues(firstDate, secondDate);
    }
}
