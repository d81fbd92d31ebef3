/*
 * Holds a log line's two text views for a subclass that implements setItem; the constructor stores
 * titleText before dataText, as passed.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jaldelin.fieldserviceapp.settings.logViewer.LogViewerViewModel.LogContentItem;

/**
 * One line of a log's content: its title and its data, bound to a LogContentItem.
 */
public abstract class LogEntryItemBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView dataText;
    /**
     * Null until setItem is called, and setItem also accepts null. The field is named logEntry,
     * while its setter is named setItem.
     */
    @Bindable
    protected LogContentItem logEntry;

    protected LogEntryItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, TextView dataText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.dataText = dataText;
    }

    public abstract void setItem(@Nullable LogContentItem logEntry);
}
