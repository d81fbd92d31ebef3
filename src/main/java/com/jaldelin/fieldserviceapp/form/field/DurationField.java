/*
 * Shows a numeric output that holds a duration in seconds as hours and minutes. Reading rounds the
 * stored Long up to whole minutes and splits it. Writing converts an hours and minutes pair back
 * into seconds and passes it to FormField's change handling with notification on.
 */
package com.jaldelin.fieldserviceapp.form.field;

import com.jaldelin.applicationservice.domain.reporting.calculation.NumberOutput;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

public final class DurationField extends FormField<NumberOutput> {

    public DurationField(NumberOutput model) {
        super(model);
    }

    private long toSeconds(final int hours, final int minutes) {
        // For example, 1 hour 30 minutes gives 3600 + 1800 = 5400 seconds.
        return TimeUnit.HOURS.toSeconds((long)hours) + TimeUnit.MINUTES.toSeconds((long)minutes);
    }

    private Pair<Integer, Integer> computeHoursAndMinutes() {
        Object obj = getModel().getValue();
        // Values of any other type, including Integer, are treated as absent and give zero hours
        // and zero minutes.
        Long n = (obj instanceof Long) ? (Long) obj : null;

        if (n != null) {
            // round up to minutes
            long totalSeconds = (long)(Math.ceil(n / 60.0) * 60);
            // Leftover seconds push the total up to the next minute: 3601 becomes ceil(60.02) * 60
            // = 3660, which splits into 1 hour and 1 minute.
            long hours = (totalSeconds / (60 * 60));
            long minutes = (totalSeconds - (hours * 3600)) / 60;

            return new Pair<>(Integer.valueOf((int)hours), Integer.valueOf((int)minutes));
        }

        return new Pair<>(0, 0);
    }

    public final Pair<Integer, Integer> getHoursAndMinutes() {
        Pair<Integer, Integer> values = computeHoursAndMinutes();
        int min = values.component1();
        int sec = values.component2();

        // The first element is hours and the second is minutes.
        return new Pair<Integer, Integer>(min, sec);
    }

    public final String getFormattedDuration() {
        Pair<Integer, Integer> duration = computeHoursAndMinutes();
        int min = duration.component1();
        int sec = duration.component2();

        // Each part is zero-padded to two digits, so 5400 seconds shows as 01:30, while hours
        // above 99 print in full.
        String format = "%02d:%02d";
        StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
        Object[] args = new Object[]{min, sec};
        String formatted = String.format(format, Arrays.copyOf(args, args.length));
        Intrinsics.checkNotNullExpressionValue(formatted, "format(format, *args)");
        return formatted;
    }

    public final void setDuration(Pair<Integer, Integer> value) {
        Intrinsics.checkNotNullParameter(value, "value");

        int hours = ((Number) value.getFirst()).intValue();
        int minutes = ((Number) value.getSecond()).intValue();

        // Mask 6 makes this notify and skip unchanged values.
        FormField.onValueChangedDefaults(this, toSeconds(hours, minutes), false, false, 6, null);
    }
}
