/*
 * Holds a GroupPartsLeftOnSite that is not observed. setViewModel or invalidateAll sets a dirty
 * bit and requests a rebind. executeBindings reads text, decisionMade and isReadOnly, then applies
 * them to both radio buttons, the group, the label and the hint. A change inside the model shows
 * only after it is set again or the binding is invalidated.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.view.View;

/**
 * Binds a GroupPartsLeftOnSite. It sets the label text, enables or disables the radio controls by
 * read-only state, and shows a hint until a decision is made.
 */
public class RadioGroupBinding extends RadioSettingsBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public RadioGroupBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 6 slots: 0 root, 1 label, 2 radio group, 3 second radio, 4 first radio, 5 hint.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RadioGroupBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observed slots, which matches the empty onFieldChange.
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioGroup) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstRadio.setTag(null);
        this.secondRadio.setTag(null);
        this.radioGroup.setTag(null);
        this.label.setTag(null);
        this.hint.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces a full rebind; executeBindings treats it the same as bit 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false, and a value of the wrong type throws
        // ClassCastException.
        if (26 == variableId) {
            setViewModel((com.jaldelin.fieldserviceapp.reporting.model.GroupPartsLeftOnSite) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable com.jaldelin.fieldserviceapp.reporting.model.GroupPartsLeftOnSite ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks a new model; the model may be null.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because nothing is registered with updateRegistration.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing inside the lock keeps bits set during binding for the next
            // pass.
            mDirtyFlags = 0;
        }
        int viewModelText = 0;
        // decisionMade is a boxed Boolean, so null, meaning no decision has been made, stays
        // distinct from false.
        java.lang.Boolean viewModelDecisionMade = null;
        boolean viewModelIsReadOnly = false;
        boolean viewModelDecisionMadeNull = false;
        com.jaldelin.fieldserviceapp.reporting.model.GroupPartsLeftOnSite viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves text at 0, decisionMade null and read-only false, so every
                // control is enabled and the hint flag is true.
                if (viewModel != null) {
                    // read viewModel.text
                    viewModelText = viewModel.getText();
                    // read viewModel.decisionMade
                    viewModelDecisionMade = viewModel.isDecisionMade();
                    // read viewModel.isReadOnly
                    viewModelIsReadOnly = viewModel.isReadOnly();
                }


                // read viewModel.decisionMade == null
                viewModelDecisionMadeNull = (viewModelDecisionMade) == (null);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Each view is enabled or disabled on its own, because setEnabled on the RadioGroup
            // does not change the enabled state of its child buttons. With isReadOnly true, all
            // four views are disabled.
            this.firstRadio.setEnabled(!viewModelIsReadOnly);
            this.secondRadio.setEnabled(!viewModelIsReadOnly);
            this.radioGroup.setEnabled(!viewModelIsReadOnly);
            this.label.setEnabled(!viewModelIsReadOnly);
            // viewModelText is an int passed to setText(int), so it is a string resource id.
            this.label.setText(viewModelText);
            // Example: when decisionMade is null, setVisible(hint, true) is called; when it is
            // TRUE or FALSE, the value passed is false.
            com.jaldelin.fieldserviceapp.util.BindingAdaptersKt.setVisible(this.hint, viewModelDecisionMadeNull);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
