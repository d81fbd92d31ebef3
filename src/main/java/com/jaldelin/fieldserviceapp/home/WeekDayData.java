/*
 * Observable data for one calendar day in a week view: the date, a list of items and their count
 * as text. It also exposes a slash-format label, a colour that depends on whether the day is past,
 * today or future, and selected and marked flags.
 */
package com.jaldelin.fieldserviceapp.home;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.databinding.BaseObservable;

import app.core.util.DateUtilsKt;

import com.jaldelin.fieldserviceapp.R;

import java.util.Calendar;
import java.util.List;

public class WeekDayData<T> extends BaseObservable {

    private final Calendar date;

    private final String label;

    private final List<T> dataList;

    private boolean selected;

    private boolean marked;

    @SuppressWarnings("unchecked")
    public WeekDayData(@NonNull Calendar date, @NonNull List<? extends T> dataList) {
        this.date = date;
        this.dataList = (List<T>) dataList;
        // The label is formatted once here, so later changes to the Calendar object do not update
        // it.
        this.label = DateUtilsKt.formatCalendar(date, DateUtilsKt.getSlashDateFormat());
    }

    /**
     * Any time after today's end gives defaultTextColor, and a time before today's start gives
     * black. Otherwise the day is today and gets colorAccent. For example, yesterday at noon falls
     * before today's midnight and is shown in black.
     */
    @ColorRes
    public final int getColorRes() {
        Calendar date = this.date;
        Calendar today = Calendar.getInstance();
        DateUtilsKt.setEndOfDay(today);
        if (date.after(today)) {
            return R.color.defaultTextColor;
        }
        Calendar startOfToday = Calendar.getInstance();
        DateUtilsKt.clearTime(startOfToday);
        return this.date.before(startOfToday)
                ? R.color.black
                : R.color.colorAccent;
    }

    @NonNull
    public final List<T> getDataList() {
        return dataList;
    }

    public final Calendar getDate() {
        return date;
    }

    /**
     * An empty list gives "0".
     */
    public String getCountText() {
        return String.valueOf(dataList.size());
    }

    public final String getLabel() {
        return label;
    }

    public final boolean isSelected() {
        return selected;
    }

    /**
     * A plain setter that sends no change notification.
     */
    public final void setSelected(boolean value) {
        selected = value;
    }

    public final boolean isMarked() {
        return marked;
    }

    public final void setMarked(boolean value) {
        marked = value;
    }
}
