/*
 * Bar view that shows the sync status with an icon and a label, plus a calendar button. The
 * constructor inflates its layout into itself and starts in the Synchronized state; setSyncState
 * then drives both the icon's drawable state and the label text. Tapping the calendar button opens
 * a date picker set to today and passes the chosen day to the calendar callback. The sync click
 * listener is attached to both the icon and the label, and child views are looked up through
 * findView, which caches them by id.
 */
package com.jaldelin.fieldserviceapp.custom;

import android.graphics.drawable.AnimatedStateListDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class SynchronizedBar extends RelativeLayout {

    /**
     * Child views cached by id for findView.
     */
    public java.util.Map<Integer, View> viewCache = new java.util.LinkedHashMap<>();

    private View.OnClickListener onSyncLabelClickListener;

    private kotlin.jvm.functions.Function1<? super java.util.Calendar, kotlin.Unit> onCalendarClickCallback;

    public SynchronizedBar(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);

        android.view.View.inflate(context, com.jaldelin.fieldserviceapp.R.layout.view_synchronized_bar, this);
        // Inflation must come first, because setSyncState looks up the icon and label inside the
        // inflated layout.
        setSyncState(SyncState.Synchronized);

        findView(com.jaldelin.fieldserviceapp.R.id.calendarButton).setOnClickListener(v -> showCalendarDialog());
    }

    @SuppressWarnings("unchecked")
    public final kotlin.jvm.functions.Function1<java.util.Calendar, kotlin.Unit> getOnCalendarClickCallback() {
        return (kotlin.jvm.functions.Function1<java.util.Calendar, kotlin.Unit>) onCalendarClickCallback;
    }

    public final android.view.View.OnClickListener getOnSyncLabelClickListener() {
        return onSyncLabelClickListener;
    }

    public final void setOnCalendarClickCallback(final kotlin.jvm.functions.Function1<? super java.util.Calendar, kotlin.Unit> onCalendarClickCallback) {
        this.onCalendarClickCallback = onCalendarClickCallback;
    }

    public final void setOnSyncLabelClickListener(final android.view.View.OnClickListener onSyncLabelClickListener) {
        this.onSyncLabelClickListener = onSyncLabelClickListener;
        // Passing null removes the listener from both views.
        findView(com.jaldelin.fieldserviceapp.R.id.syncIcon).setOnClickListener(onSyncLabelClickListener);
        findView(com.jaldelin.fieldserviceapp.R.id.syncLabel).setOnClickListener(onSyncLabelClickListener);
    }

    public final void setSyncState(final SyncState syncState) {
        applyImageState(syncState);
        applyLabelText(syncState);
    }

    public View findView(final int id) {
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            // An id with no view returns null and is not cached, so a later call tries the lookup
            // again.
            if (view != null)
                viewCache.put(id, view);
        }
        return view;
    }

    private void showCalendarDialog() {
        final java.util.Calendar calendar = java.util.Calendar.getInstance();

        android.app.DatePickerDialog dialog = new android.app.DatePickerDialog(getContext(),
                com.jaldelin.fieldserviceapp.R.style.DatePickerDialog, (view, year, month, dayOfMonth) -> {
            final java.util.Calendar date = java.util.Calendar.getInstance();
            // Only the date fields are set; the hour, minute and second keep the time at which the
            // date was picked.
            date.set(year, month, dayOfMonth);

            // With a null callback the picked date is dropped.
            if (onCalendarClickCallback != null)
                onCalendarClickCallback.invoke(date);
        }, calendar.get(java.util.Calendar.YEAR), calendar.get(java.util.Calendar.MONTH), calendar.get(java.util.Calendar.DAY_OF_MONTH));

        dialog.setTitle(com.jaldelin.fieldserviceapp.R.string.sync_bar_calendar_title);
        dialog.show();
    }

    private void applyImageState(final SyncState syncState) {

        switch (syncState) {
            case Synchronized:
                ((ImageView) findView(com.jaldelin.fieldserviceapp.R.id.syncIcon)).setImageState(new int[]{com.jaldelin.fieldserviceapp.R.attr.state_synchronized, -com.jaldelin.fieldserviceapp.R.attr.state_synchronizing}, true);
                break;

            case Synchronizing:
                ImageView imageView = (ImageView) findView(com.jaldelin.fieldserviceapp.R.id.syncIcon);
                imageView.setImageState(new int[]{-com.jaldelin.fieldserviceapp.R.attr.state_synchronized, com.jaldelin.fieldserviceapp.R.attr.state_synchronizing}, true);

                final android.graphics.drawable.Drawable currentDrawable = ((ImageView) findView(com.jaldelin.fieldserviceapp.R.id.syncIcon)).getDrawable();

                // Animation only runs when the current drawable is an AnimatedStateListDrawable
                // showing an AnimatedVectorDrawable; any other drawable just changes state.
                if (currentDrawable instanceof AnimatedStateListDrawable) {
                    final android.graphics.drawable.Drawable drawable = ((AnimatedStateListDrawable) currentDrawable).getCurrent();

                    if (drawable instanceof android.graphics.drawable.AnimatedVectorDrawable) {
                        final android.graphics.drawable.AnimatedVectorDrawable animatedVectorDrawable = (android.graphics.drawable.AnimatedVectorDrawable) drawable;

                        // Stops before starting, so a repeated switch to Synchronizing restarts
                        // the animation from its beginning instead of leaving one running.
                        animatedVectorDrawable.stop();
                        if (!animatedVectorDrawable.isRunning())
                            animatedVectorDrawable.start();
                        else {
                            animatedVectorDrawable.stop();
                            animatedVectorDrawable.start();
                        }
                    }
                }

                break;
        }
    }

    private void applyLabelText(final SyncState syncState) {

        switch (syncState) {
            case Synchronized:
                ((TextView)findView(com.jaldelin.fieldserviceapp.R.id.syncLabel)).setText(getContext().getString(com.jaldelin.fieldserviceapp.R.string.sync_bar_synchronized));
                break;

            case Synchronizing:
                ((TextView)findView(com.jaldelin.fieldserviceapp.R.id.syncLabel)).setText(getContext().getString(com.jaldelin.fieldserviceapp.R.string.sync_bar_synchronizing));
                break;
        }
    }

    public enum SyncState {
        /**
         * Each state has a branch in both applyImageState and applyLabelText; a state added here
         * needs both.
         */
        Synchronized, Synchronizing
    }

}
