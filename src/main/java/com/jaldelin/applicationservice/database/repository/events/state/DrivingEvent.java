/*
 * Names the driving, working and calling events, each with an int state code equal to its
 * position.
 */
package com.jaldelin.applicationservice.database.repository.events.state;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum DrivingEvent {
    DrivingStart(0),
    DrivingEnd(1),
    WorkingStart(2),
    WorkingEnd(3),
    Calling(4);

    public static final DrivingEventFactory Companion = new DrivingEventFactory(null);
    private final int state;

    private DrivingEvent(int state) {
        this.state = state;
    }

    public final int getState() {
        return this.state;
    }

    public static final class DrivingEventFactory {
        private DrivingEventFactory() {
        }

        /**
         * Indexes values() by the code, so fromState(1) returns DrivingEnd; codes outside 0 to 4
         * throw ArrayIndexOutOfBoundsException.
         */
        public final DrivingEvent fromState(int state) {
            DrivingEvent[] events = values();
            return events[state];
        }

        public DrivingEventFactory(DefaultConstructorMarker marker) {
            this();
        }
    }
}
