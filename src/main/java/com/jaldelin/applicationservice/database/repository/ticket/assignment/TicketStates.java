/*
 * Defines fixed, named groups of TicketState values, built once in the static initializer. The
 * groups overlap: workingStates and activeStates hold the same three states, editableStates and
 * modifiableStates hold the same eight, and OnHold is in six groups. Create and ImpossibleState
 * belong to no group.
 */
package com.jaldelin.applicationservice.database.repository.ticket.assignment;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public final class TicketStates {
    public static final Helper companion = new Helper((DefaultConstructorMarker)null);
    @NotNull
    public static final List<TicketState> openStates;
    @NotNull
    public static final List<TicketState> workingStates;
    @NotNull
    public static final List<TicketState> suspendedStates;
    @NotNull
    public static final List<TicketState> blockedStates;
    @NotNull
    public static final List<TicketState> readableStates;
    @NotNull
    public static final List<TicketState> finishedStates;
    @NotNull
    public static final List<TicketState> activeStates;
    @NotNull
    public static final List<TicketState> visibleStates;
    @NotNull
    public static final List<TicketState> editableStates;
    @NotNull
    public static final List<TicketState> reviewableStates;
    @NotNull
    public static final List<TicketState> modifiableStates;
    @NotNull
    public static final List<TicketState> onSiteStates;

    public static final class Helper {
        private Helper() {
        }

        public Helper(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }


    static {
        // openStates is the three working states plus DONE.
        TicketState[] states = new TicketState[]{TicketState.DEPARTURE, TicketState.ONSITE, TicketState.REPORT, TicketState.DONE};
        // listOf over an array gives a fixed-size list backed by that array. A fresh array is
        // assigned for each group rather than refilling the old one, so no list sees another
        // group's contents.
        openStates = CollectionsKt.listOf(states);
        states = new TicketState[]{TicketState.DEPARTURE, TicketState.ONSITE, TicketState.REPORT};
        workingStates = CollectionsKt.listOf(states);
        states = new TicketState[]{TicketState.DepartureSuspended, TicketState.OnSiteSuspended, TicketState.ReportSuspended};
        suspendedStates = CollectionsKt.listOf(states);
        // blockedStates is suspendedStates plus OnHold.
        states = new TicketState[]{TicketState.DepartureSuspended, TicketState.OnSiteSuspended, TicketState.ReportSuspended, TicketState.OnHold};
        blockedStates = CollectionsKt.listOf(states);
        states = new TicketState[]{TicketState.Preview, TicketState.Unread, TicketState.Read, TicketState.OnHold};
        readableStates = CollectionsKt.listOf(states);
        // Both completed states and Transmitting and NoPermission count as finished, so
        // finishedStates shares no state with workingStates.
        states = new TicketState[]{TicketState.DONE, TicketState.Transmitting, TicketState.TransmittedViaEmail, TicketState.NoPermission};
        finishedStates = CollectionsKt.listOf(states);
        states = new TicketState[]{TicketState.DEPARTURE, TicketState.ONSITE, TicketState.REPORT};
        activeStates = CollectionsKt.listOf(states);
        // visibleStates is readableStates plus the three working states. It holds no suspended or
        // finished state.
        states = new TicketState[]{TicketState.Preview, TicketState.Unread, TicketState.Read, TicketState.DEPARTURE, TicketState.ONSITE, TicketState.REPORT, TicketState.OnHold};
        visibleStates = CollectionsKt.listOf(states);
        // editableStates includes DEPARTURE and ONSITE with their suspended forms, but excludes
        // REPORT and ReportSuspended.
        states = new TicketState[]{TicketState.Preview, TicketState.Unread, TicketState.Read, TicketState.DEPARTURE, TicketState.DepartureSuspended, TicketState.ONSITE, TicketState.OnSiteSuspended, TicketState.OnHold};
        editableStates = CollectionsKt.listOf(states);
        // reviewableStates is editableStates without ONSITE and OnSiteSuspended.
        states = new TicketState[]{TicketState.Preview, TicketState.Unread, TicketState.Read, TicketState.DEPARTURE, TicketState.DepartureSuspended, TicketState.OnHold};
        reviewableStates = CollectionsKt.listOf(states);
        states = new TicketState[]{TicketState.Preview, TicketState.Unread, TicketState.Read, TicketState.DEPARTURE, TicketState.DepartureSuspended, TicketState.ONSITE, TicketState.OnSiteSuspended, TicketState.OnHold};
        modifiableStates = CollectionsKt.listOf(states);
        // onSiteStates is workingStates without DEPARTURE.
        states = new TicketState[]{TicketState.ONSITE, TicketState.REPORT};
        onSiteStates = CollectionsKt.listOf(states);
    }
}
