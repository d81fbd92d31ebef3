/*
 * Row for a time field: a button shows the formatted time, or the not_set text, and opens a
 * TimePickerDialog whose choice is stored as the field's hour and minute. The dialog starts from
 * the field's current time, read when it opens.
 */
package com.jaldelin.fieldserviceapp.reporting.adapter;

import android.app.TimePickerDialog;
import android.content.Context;
import android.text.format.DateFormat;
import android.widget.TimePicker;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.ui.holder.ContainerViewHolder;
import com.jaldelin.fieldserviceapp.form.field.TimeField;
import com.jaldelin.fieldserviceapp.util.ViewExtensionsKt;

import kotlin.Pair;

public final class TimeSpanItem extends BaseItem {

    @NonNull private final TimeField model;
    @Nullable private final String label;

    public TimeSpanItem(@NonNull TimeField viewModel) {
        super(viewModel);

        model = viewModel;
        // Snapshot of the formatted time; the button text changes only when a new item is built.
        label = getViewModel().getFormattedTime();
    }

    @NonNull
    @Override
    public TimeField getViewModel() {
        return model;
    }

    @Override
    public @LayoutRes int getLayout() {
        return R.layout.reporting_timespan_picker_item;
    }

    @Override
    public void bind(@NonNull ContainerViewHolder viewHolder, int position) {
        super.bind(viewHolder, position);

        final AppCompatButton button = (AppCompatButton) viewHolder.getViewById(R.id.button);
        button.setText(label != null
                ? label
                : viewHolder.itemView.getContext().getString(R.string.not_set));
        button.setOnClickListener(v -> {
            ViewExtensionsKt.clearRootFocus(button);
            final Context context = button.getContext();
            showTimePicker(context);
        });
    }

    private void onTimeSet(TimePicker view, int hour, int minute) {
        // The dialog reports the hour as 0 to 23 in either display mode, so 2:15 PM is stored as
        // (14, 15).
        getViewModel().setTime(new Pair<>(hour, minute));
    }

    public void showTimePicker(@NonNull Context context) {
        final Pair<Integer, Integer> time = getViewModel().getTime();
        final int hour = time.component1();
        final int minute = time.component2();

        // The clock follows the device's 12 or 24 hour setting, and the dialog reuses the date
        // picker's style.
        new TimePickerDialog(context, R.style.DatePickerDialog, (view, hourOfDay, minuteOfHour) ->
                onTimeSet(view, hourOfDay, minuteOfHour), hour, minute, DateFormat.is24HourFormat(context))
                .show();
    }
}
