/*
 * Abstract binding holder for a received-part list row. The row has cancel and confirm buttons, a
 * selection check box, title, subtitle and detail texts, two divider views and a content
 * ConstraintLayout. The constructor stores each view once. setPart is the abstract entry point
 * through which a subclass receives the ReceivedPart it binds.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jaldelin.fieldserviceapp.home.parts.management.model.ReceivedPart;

public abstract class PartManagementItemBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final CheckBox selectCheckBox;
    @NonNull
    public final View divider;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final View bottomDivider;
    /**
     * Typed as ReceivedPart; null until a subclass assigns it.
     */
    @Nullable
    protected ReceivedPart mViewModel;

    protected PartManagementItemBinding(Object _bindingComponent, View _root, int _localFieldCount, Button cancelButton, Button confirmButton, CheckBox selectCheckBox, View divider, ConstraintLayout contentLayout, TextView titleText, TextView subtitleText, TextView detailText, View bottomDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.selectCheckBox = selectCheckBox;
        this.divider = divider;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.bottomDivider = bottomDivider;
    }

    /**
     * Each concrete subclass decides how the part reaches the views, and null is allowed by the
     * annotation.
     */
    public abstract void setPart(@Nullable ReceivedPart Part);
}
