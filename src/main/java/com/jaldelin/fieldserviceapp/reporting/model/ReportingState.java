/*
 * Closed set of reporting UI states, each carrying a mutable visible flag that starts false. The
 * no-argument constructor is private, so only the nested ResIdState and PositionState classes,
 * through the marker constructor, build instances; one carries an int resId, the other an int
 * position.
 */
package com.jaldelin.fieldserviceapp.reporting.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ReportingState {
    /**
     * Mutable and not part of any equality, so it can change after a state is created.
     */
    private boolean visible;

    private ReportingState() {
    }

    public final boolean isVisible() {
        return this.visible;
    }

    public final void setVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * The marker is ignored and may be null; this constructor only delegates to the private one,
     * giving the nested subclasses a way in.
     */
    public ReportingState(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * State carrying a single int resId, fixed at construction.
     */
    public static final class ResIdState extends ReportingState {
        private final int resId;

        public ResIdState(int resId) {
            super(null);
            this.resId = resId;
        }

        public final int getResId() {
            return this.resId;
        }
    }

    /**
     * State carrying a single int position, fixed at construction.
     */
    public static final class PositionState extends ReportingState {
        private final int position;

        public PositionState(int position) {
            super(null);
            this.position = position;
        }

        public final int getPosition() {
            return this.position;
        }
    }
}
