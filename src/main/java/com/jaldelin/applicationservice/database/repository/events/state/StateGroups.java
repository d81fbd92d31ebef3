/*
 * Groups DrivingEvent constants into fixed lists built once when the class loads: the driving and
 * working pairs, their union as the tracked events, the start and end events across both, and
 * Calling alone. Calling appears in no other list, so membership tests on trackedEvents,
 * startEvents or endEvents return false for it.
 */
package com.jaldelin.applicationservice.database.repository.events.state;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

public final class StateGroups {

    public static final StateGroupsFactory factory = new StateGroupsFactory(null);
    public static final List<DrivingEvent> drivingEvents;
    public static final List<DrivingEvent> workingEvents;
    public static final List<DrivingEvent> trackedEvents;
    public static final List<DrivingEvent> startEvents;
    public static final List<DrivingEvent> endEvents;
    public static final List<DrivingEvent> callingEvents;

    /**
     * Has no methods beyond its constructors, so the factory field offers no behaviour.
     */
    public static final class StateGroupsFactory {
        private StateGroupsFactory() {
        }

        public StateGroupsFactory(DefaultConstructorMarker marker) {
            this();
        }
    }


    static {
        // Each list keeps the order given here, driving before working and start before end.
        drivingEvents = CollectionsKt.listOf(new DrivingEvent[]{DrivingEvent.DrivingStart, DrivingEvent.DrivingEnd});
        workingEvents = CollectionsKt.listOf(new DrivingEvent[]{DrivingEvent.WorkingStart, DrivingEvent.WorkingEnd});
        trackedEvents = CollectionsKt.listOf(new DrivingEvent[]{DrivingEvent.DrivingStart, DrivingEvent.DrivingEnd, DrivingEvent.WorkingStart, DrivingEvent.WorkingEnd});
        startEvents = CollectionsKt.listOf(new DrivingEvent[]{DrivingEvent.DrivingStart, DrivingEvent.WorkingStart});
        endEvents = CollectionsKt.listOf(new DrivingEvent[]{DrivingEvent.DrivingEnd, DrivingEvent.WorkingEnd});
        callingEvents = CollectionsKt.listOf(DrivingEvent.Calling);
    }
}
