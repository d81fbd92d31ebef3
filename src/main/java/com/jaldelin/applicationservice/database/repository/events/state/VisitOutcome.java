/*
 * Names the outcomes of a visit with int codes equal to their positions, and marks which outcomes
 * allow work to start.
 */
package com.jaldelin.applicationservice.database.repository.events.state;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

public enum VisitOutcome {
    CustomerNotReached(0),
    VisitRejected(1),
    VisitConfirmed(2),
    Undefined(3);

    public static final VisitOutcomeFactory Companion = new VisitOutcomeFactory(null);
    /**
     * Enum constants are created before this static list, so it can refer to them; it holds
     * VisitConfirmed then CustomerNotReached.
     */
    private static final List<VisitOutcome> canStartWorkEntries = CollectionsKt.listOf(new VisitOutcome[]{VisitConfirmed, CustomerNotReached});
    private final int state;

    private VisitOutcome(int state) {
        this.state = state;
    }

    public final int getState() {
        return this.state;
    }

    public static final class VisitOutcomeFactory {
        private VisitOutcomeFactory() {
        }

        public final VisitOutcome fromState(Integer state) {
            // A null code maps to Undefined; otherwise the code indexes values(), so fromState(2)
            // gives VisitConfirmed and a code outside 0 to 3 throws.
            return state == null ? VisitOutcome.Undefined : VisitOutcome.values()[state];
        }

        public final List<VisitOutcome> getCanStartWorkEntries() {
            return VisitOutcome.canStartWorkEntries;
        }

        public VisitOutcomeFactory(DefaultConstructorMarker marker) {
            this();
        }
    }
}
