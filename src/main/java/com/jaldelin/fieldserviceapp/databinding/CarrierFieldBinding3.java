/*
 * Abstract binding holder for a dialog-style layout with cancel, confirm and close controls and
 * title and body texts under a ConstraintLayout root. The constructor stores those views once. Two
 * abstract setters are the entry points through which a subclass receives an ObservableBoolean
 * saving flag and a CarrierFieldData value, and mIsSaving and mCarrierField are the slots kept for
 * them.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.jaldelin.applicationservice.domain.part.configuration.CarrierFieldData;

public abstract class CarrierFieldBinding3 extends ViewDataBinding {
    @NonNull
    public final AppCompatButton cancelButton;
    @NonNull
    public final AppCompatButton confirmButton;
    @NonNull
    public final AppCompatImageView closeImage;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final AppCompatTextView bodyText;
    /**
     * Being an ObservableBoolean, it can be registered with updateRegistration, so a subclass can
     * rebind when the flag changes and not only when the setter is called.
     */
    @Nullable
    protected ObservableBoolean mIsSaving;
    @Nullable
    protected CarrierFieldData mCarrierField;

    protected CarrierFieldBinding3(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton cancelButton, AppCompatButton confirmButton, AppCompatImageView closeImage, ConstraintLayout rootLayout, TextView titleText, AppCompatTextView bodyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.closeImage = closeImage;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.bodyText = bodyText;
    }

    public abstract void setIsSaving(@Nullable ObservableBoolean IsSaving);

    /**
     * Null is permitted by the annotation, so an implementation must handle a missing field.
     */
    public abstract void setCarrierField(@Nullable CarrierFieldData CarrierField);
}
