/*
 * Models the seven weekdays in ordinal order from Sunday to Saturday, flagging Monday to Friday as
 * business days, and counts how many calendar days it takes to move a given number of business
 * days forward or back. Single-day steps wrap with modulo 7 on the ordinal, so every method
 * depends on the constants keeping exactly this order.
 */
package app.calendar2;

public enum TimeValue {

    SUNDAY(false),
    MONDAY(true),
    TUESDAY(true),
    WEDNESDAY(true),
    THURSDAY(true),
    FRIDAY(true),
    SATURDAY(false);

    private boolean   businessDay;
    TimeValue(boolean businessDay) {
        this.businessDay = businessDay;
    }

    /**
     * Adds up the calendar gap to each next business day in turn; for example,
     * FRIDAY.daysForward(1) lands on MONDAY with step (7 - 5 + 1) % 7 = 3, and zero or negative
     * days give 0.
     */
    public final int daysForward(int days) {
        int count = 0;
        TimeValue current = this;
        while (days > 0) {
            TimeValue next = current.nextBusinessDay();
            int step = (7 - current.ordinal() + next.ordinal()) % 7;
            count += step;
            days--;
            current = next;
        }
        return count;
    }

    public final int daysBackward(int days) {
        int count = 0;
        TimeValue current = this;
        while (days > 0) {
            TimeValue previous = current.previousBusinessDay();
            // The mirror of daysForward: MONDAY back to FRIDAY gives (7 - 5 + 1) % 7 = 3 days.
            int step = (7 - previous.ordinal() + current.ordinal()) % 7;
            count += step;
            days--;
            current = previous;
        }
        return count;
    }

    public final TimeValue nextDay() {
        int ordinal = this.ordinal();
        return values()[(ordinal + 1) % 7];
    }

    public final TimeValue nextBusinessDay() {
        TimeValue current = this;
        // The do-while always moves at least one day, so a business day yields the following one,
        // not itself, and the loop stops because weekdays carry businessDay true.
        do {
            current = current.nextDay();
        } while (!current.businessDay);
        return current;
    }

    public final TimeValue previousDay() {
        int ordinal = this.ordinal();
        return values()[(ordinal + 6) % 7];
    }

    public final TimeValue previousBusinessDay() {
        TimeValue current = this;
        do {
            current = current.previousDay();
        } while (!current.businessDay);
        return current;
    }
}
