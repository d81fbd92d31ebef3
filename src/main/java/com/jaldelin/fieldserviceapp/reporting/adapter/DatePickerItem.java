/*
 * Row for a date field: a button shows the formatted date, or the not_set text, and opens a
 * DatePickerDialog whose choice is written back to the field. The date and label are snapshots
 * taken when the item is built. The dialog therefore opens on the date the row was built with, not
 * on a later value.
 */
package com.jaldelin.fieldserviceapp.reporting.adapter;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.ui.holder.ContainerViewHolder;
import com.jaldelin.fieldserviceapp.form.field.DateField;
import com.jaldelin.fieldserviceapp.util.ViewExtensionsKt;

import kotlin.Triple;

import java.util.Calendar;

public final class DatePickerItem extends BaseItem {

    @NonNull private final DateField viewModel;
    /**
     * Year, month and day from getDate, passed unchanged to DatePickerDialog, which expects a
     * zero-based month.
     */
    @NonNull private final Triple<Integer, Integer, Integer> date;
    @Nullable private final String label;

    public DatePickerItem(@NonNull DateField viewModel) {
        super(viewModel);

        this.viewModel = viewModel;
        this.date = getViewModel().getDate();
        this.label = getViewModel().getFormattedDate();
    }

    @Override
    public @LayoutRes int getLayout() {
        return R.layout.reporting_date_picker_item;
    }

    @NonNull
    @Override
    public DateField getViewModel() {
        return viewModel;
    }

    @Override
    public void bind(@NonNull ContainerViewHolder viewHolder, int position) {
        super.bind(viewHolder, position);

        final AppCompatButton button = (AppCompatButton) viewHolder.getViewById(R.id.button);
        // A null formatted date falls back to the not_set string.
        button.setText(label != null
                ? label
                : viewHolder.itemView.getContext().getString(R.string.not_set));
        button.setOnClickListener(v -> {
            ViewExtensionsKt.clearRootFocus(button);
            final Context context = button.getContext();
            showDatePicker(context);
        });
    }

    private void onDateSet(DatePicker view,
                           int year,
                           int monthOfYear,
                           int dayOfMonth) {
        // The picker's month is zero-based and is stored unchanged, so choosing March gives (year,
        // 2, day); getDate must use the same convention for the dialog to reopen on the chosen
        // day.
        getViewModel().setDate(new Triple<>(year, monthOfYear, dayOfMonth));
    }

    public void showDatePicker(@NonNull Context context) {
        final Triple<Integer, Integer, Integer> date = this.date;
        final int year = date.component1();
        final int month = date.component2();
        final int day = date.component3();
        final DatePickerDialog picker = new DatePickerDialog(context, R.style.DatePickerDialog,
                (view, year1, month1, dayOfMonth) -> onDateSet(view, year1, month1, dayOfMonth),
                year, month, day);

        // The week starts on the first day of the week of the default locale's Calendar.
        picker.getDatePicker().setFirstDayOfWeek(Calendar.getInstance().getFirstDayOfWeek());
        picker.show();
    }
}
