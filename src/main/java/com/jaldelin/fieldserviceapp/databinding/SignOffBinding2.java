/*
 * Abstract base binding for a signature sign-off screen with back, confirm and clear buttons, two
 * constraint groups, an icon, name and status texts, a container and an FSASignaturePad. Two
 * bindable variables feed it: CarrierFieldData and an ObservableBoolean for enabled, and
 * subclasses implement both setters. The constructor takes the views in a fixed order that differs
 * from the field declaration order, so a subclass must cast its mapped slots to match the
 * parameter list, not the field list.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.jaldelin.applicationservice.domain.part.configuration.CarrierFieldData;
import com.jaldelin.fieldserviceapp.signoff.signature.FSASignaturePad;

public abstract class SignOffBinding2 extends ViewDataBinding {

    @NonNull
    public final AppCompatImageButton backButton;
    @NonNull
    public final AppCompatButton confirmButton;
    @NonNull
    public final AppCompatImageButton clearButton;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final Group controlsGroup;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final AppCompatTextView nameText;
    @NonNull
    public final Group signatureGroup;
    @NonNull
    public final FSASignaturePad signaturePad;
    @Bindable
    protected CarrierFieldData fieldData;
    /**
     * Held as an ObservableBoolean rather than a plain boolean, so a subclass can register for its
     * changes and rebind when it flips, without another setEnabled call.
     */
    @Bindable
    protected ObservableBoolean enabled;

    protected SignOffBinding2(Object bindingComponent, View root, int localFieldCount
        , AppCompatImageButton backButton
        , AppCompatButton confirmButton
        , AppCompatImageButton clearButton
        , Group controlsGroup
        , Group signatureGroup
        , AppCompatImageView iconView
        , ConstraintLayout container
        , FSASignaturePad signaturePad
        , TextView statusText
        , AppCompatTextView nameText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.confirmButton = confirmButton;
        this.clearButton = clearButton;
        this.controlsGroup = controlsGroup;
        this.signatureGroup = signatureGroup;
        this.iconView = iconView;
        this.container = container;
        this.signaturePad = signaturePad;
        this.statusText = statusText;
        this.nameText = nameText;
    }

    public abstract void setFieldData(@Nullable CarrierFieldData fieldData);

    /**
     * The argument may be null according to its annotation; what a null value does to the views is
     * up to the implementing subclass.
     */
    public abstract void setEnabled(@Nullable ObservableBoolean enabled);
}
