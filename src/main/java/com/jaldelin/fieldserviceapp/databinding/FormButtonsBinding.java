/*
 * An abstract ViewDataBinding base that holds nineteen public final view references and a
 * protected, nullable CheatMenuViewModel slot. A concrete binding passes the views it found in its
 * layout to the constructor. The constructor first gives the binding component, root and
 * observed-field count to ViewDataBinding, then stores each view once in its field. Nothing in
 * this class reads or assigns mFormModel.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.view.View;

public abstract class FormButtonsBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Starts as null and is never assigned in this class, so any binding code that reads it must
     * allow null.
     */
    @androidx.annotation.Nullable
    protected com.jaldelin.fieldserviceapp.cheatmenu.CheatMenuViewModel mFormModel;

    /**
     * Each argument is stored as given, with no null check, even though the fields are marked
     * NonNull, so every view must be passed. The order of the parameters decides which view lands
     * in which field.
     */
    protected FormButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleText
        , android.widget.Button saveButton
        , android.widget.Button cancelButton
        , android.widget.ImageButton addImageButton
        , android.widget.ImageButton removeImageButton
        , android.widget.ImageButton editImageButton
        , android.widget.CheckBox firstCheckBox
        , android.widget.CheckBox secondCheckBox
        , android.widget.CheckBox thirdCheckBox
        , android.widget.EditText inputText
        , androidx.appcompat.widget.AppCompatButton firstActionButton
        , androidx.appcompat.widget.AppCompatButton secondActionButton
        , androidx.appcompat.widget.AppCompatButton thirdActionButton
        , androidx.appcompat.widget.AppCompatButton fourthActionButton
        , android.widget.TextView firstLabel
        , android.widget.TextView secondLabel
        , android.widget.TextView thirdLabel
        , android.widget.TextView fourthLabel
        , androidx.appcompat.widget.AppCompatButton submitButton
    ) {
        // _localFieldCount tells ViewDataBinding how many observed-field slots to reserve for
        // updateRegistration.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.saveButton = saveButton;
        this.cancelButton = cancelButton;
        this.addImageButton = addImageButton;
        this.removeImageButton = removeImageButton;
        this.editImageButton = editImageButton;
        this.firstCheckBox = firstCheckBox;
        this.secondCheckBox = secondCheckBox;
        this.thirdCheckBox = thirdCheckBox;
        this.inputText = inputText;
        this.firstActionButton = firstActionButton;
        this.secondActionButton = secondActionButton;
        this.thirdActionButton = thirdActionButton;
        this.fourthActionButton = fourthActionButton;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.submitButton = submitButton;
    }

    /**
     * The fields are public and final, so code holding the binding reaches each view directly, and
     * none of them can be replaced after construction.
     */
    @androidx.annotation.NonNull
    public final android.widget.TextView titleText;
    @androidx.annotation.NonNull
    public final android.widget.Button saveButton;
    @androidx.annotation.NonNull
    public final android.widget.Button cancelButton;
    @androidx.annotation.NonNull
    public final android.widget.ImageButton addImageButton;
    @androidx.annotation.NonNull
    public final android.widget.ImageButton removeImageButton;
    @androidx.annotation.NonNull
    public final android.widget.ImageButton editImageButton;
    /**
     * The three check boxes are separate fields, and this class does not link their checked
     * states.
     */
    @androidx.annotation.NonNull
    public final android.widget.CheckBox firstCheckBox;
    @androidx.annotation.NonNull
    public final android.widget.CheckBox secondCheckBox;
    @androidx.annotation.NonNull
    public final android.widget.CheckBox thirdCheckBox;
    @androidx.annotation.NonNull
    public final android.widget.EditText inputText;
    /**
     * The four action buttons and submitButton are AppCompatButton, while saveButton and
     * cancelButton are plain Button, so code relying on AppCompat features must use the first set.
     */
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatButton firstActionButton;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatButton secondActionButton;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatButton thirdActionButton;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatButton fourthActionButton;
    @androidx.annotation.NonNull
    public final android.widget.TextView firstLabel;
    @androidx.annotation.NonNull
    public final android.widget.TextView secondLabel;
    @androidx.annotation.NonNull
    public final android.widget.TextView thirdLabel;
    @androidx.annotation.NonNull
    public final android.widget.TextView fourthLabel;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatButton submitButton;
}
