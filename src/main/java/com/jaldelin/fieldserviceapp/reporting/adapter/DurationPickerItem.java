/*
 * Row for a duration field: a button shows the formatted duration, or the not_set text, and opens
 * a TimePickerDialog for hours and minutes, stored as the field's duration. Unlike the date row,
 * the dialog starts from the field's current hours and minutes rather than from a snapshot.
 */
package com.jaldelin.fieldserviceapp.reporting.adapter;

import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.TimePicker;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.ui.holder.ContainerViewHolder;
import com.jaldelin.fieldserviceapp.form.field.DurationField;
import com.jaldelin.fieldserviceapp.util.ViewExtensionsKt;

import kotlin.Pair;

public final class DurationPickerItem extends BaseItem {
    @NonNull private final DurationField viewModel;
    @Nullable private final String label;

    public DurationPickerItem(@NonNull DurationField viewModel) {
        super(viewModel);

        this.viewModel = viewModel;
        // The label is a snapshot; a new item must be built for an edited duration to show on the
        // button.
        this.label = getViewModel().getFormattedDuration();
    }

    @NonNull
    @Override
    public DurationField getViewModel() {
        return viewModel;
    }

    @Override
    public @LayoutRes int getLayout() {
        return R.layout.reporting_duration_picker_item;
    }

    @Override
    public void bind(@NonNull ContainerViewHolder viewHolder, int position) {
        super.bind(viewHolder, position);

        final AppCompatButton button = (AppCompatButton) viewHolder.getViewById(R.id.button);
        button.setText(label != null
                ? label
                : viewHolder.itemView.getContext().getString(R.string.not_set));
        ((AppCompatButton) viewHolder.getViewById(R.id.button))
                .setOnClickListener(v -> {
                    ViewExtensionsKt.clearRootFocus(button);
                    final Context context = button.getContext();
                    showDurationPicker(context);
                });
    }

    private void onTimeSet(@NonNull TimePicker view,
                           int hours,
                           int minutes) {
        getViewModel().setDuration(new Pair<>(hours, minutes));
    }

    public void showDurationPicker(@NonNull Context context) {
        final Pair<Integer, Integer> duration = getViewModel().getHoursAndMinutes();
        final int hour = duration.component1();
        final int minute = duration.component2();
        // Passing true for 24-hour view shows hours 0 to 23 with no AM/PM, so durations run up to
        // 23 hours 59 minutes; one and a half hours is picked as 1:30 and stored as (1, 30).
        final TimePickerDialog picker = new TimePickerDialog(
                context,
                R.style.DurationPicker,
                (view, hourOfDay, minute1) -> onTimeSet(view, hourOfDay, minute1),
                hour,
                minute,
                true
        );

        // Tapping outside does not dismiss the dialog; only its buttons or the back action close
        // it.
        picker.setCanceledOnTouchOutside(false);
        picker.show();
    }
}
