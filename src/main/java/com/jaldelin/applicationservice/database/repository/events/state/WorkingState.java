/*
 * Names the states a worker can be in, from Idle through Reporting, each with an int code equal to
 * its position. Its factory has no lookup method, only constructors.
 */
package com.jaldelin.applicationservice.database.repository.events.state;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum WorkingState {
    Idle(0),
    Driving(1),
    Working(2),
    WorkingPhoneForbidden(3),
    Reporting(4);

    public static final WorkingStateFactory Companion = new WorkingStateFactory(null);
    private final int state;

    private WorkingState(int state) {
        this.state = state;
    }

    public final int getState() {
        return this.state;
    }

    public static final class WorkingStateFactory {
        private WorkingStateFactory() {
        }

        public WorkingStateFactory(DefaultConstructorMarker marker) {
            this();
        }
    }
}
