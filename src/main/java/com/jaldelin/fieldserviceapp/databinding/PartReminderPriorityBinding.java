/*
 * Abstract binding holder for the part reminder priority dialog layout, with a title and two text
 * actions. It also provides static bind helpers that attach a binding to an already inflated view
 * through DataBindingUtil.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jaldelin.fieldserviceapp.R;

public abstract class PartReminderPriorityBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView seePartsAction;
    @NonNull
    public final TextView dismissAction;

    protected PartReminderPriorityBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, TextView seePartsAction, TextView dismissAction) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.seePartsAction = seePartsAction;
        this.dismissAction = dismissAction;
    }

    @NonNull
    public static PartReminderPriorityBinding bind(@NonNull View view) {
        // Uses the default DataBindingComponent set on DataBindingUtil, which is null when none
        // was set.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PartReminderPriorityBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind looks up the binding class registered for
        // R.layout.part_reminder_priority_dialog, so the cast assumes the view was inflated from
        // that layout.
        return (PartReminderPriorityBinding)ViewDataBinding.bind(component, view, R.layout.part_reminder_priority_dialog);
    }
}
