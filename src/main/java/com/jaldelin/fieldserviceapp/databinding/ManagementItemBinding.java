/*
 * Binds a part-management row to a PartContainer. The container's name goes to the title and its
 * part count, as a string, to the value text. The title, value and divider are shown or hidden
 * together according to the container's ready state. setViewModel stores the container, sets bit 0
 * and requests a rebind; executeBindings takes and clears the flags and applies all five view
 * updates in one pass. With no registered observables, changes inside the container show only
 * after setViewModel or invalidateAll.
 */
package com.jaldelin.fieldserviceapp.databinding;

import androidx.databinding.ViewDataBinding;

import com.jaldelin.fieldserviceapp.util.BindingAdaptersKt;

public class ManagementItemBinding extends PartHeaderBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Null because no view is looked up by id: mapBindings fills slot 0 with the root and slots 1
     * to 3 with the title, value and divider.
     */
    private static final android.util.SparseIntArray viewsWithIds = null;
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // long of all changed fields: bit 0 is the view model, bit 1 a full rebind
    private long dirtyFlags = -1L;

    public ManagementItemBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private ManagementItemBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // 0 observed local fields, matching the onFieldChange that always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // None of the four mapped views is found by id, so all four have their tags cleared before
        // setRootTag ties the binding to its root.
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 1 alone marks a full rebind; the mask 3 in executeBindings covers it along
                // with the view model bit.
                dirtyFlags = 2;
        }
        requestRebind();
    }
    /**
     * Sets the given variable to the new value
     * @param variableId variable id to update
     * @param variable value to set
     * @return true if handled, false otherwise
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 17 is the same id setViewModel passes to notifyPropertyChanged; any other id returns
        // false.
        if (17 == variableId) {
            setViewModel((com.jaldelin.fieldserviceapp.home.parts.management.model.PartContainer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.jaldelin.fieldserviceapp.home.parts.management.model.PartContainer ViewModel) {
        viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String javaLangStringValueOfIntegerPartCount = null;
        boolean isVisible = false;
        com.jaldelin.fieldserviceapp.home.parts.management.model.PartContainer ViewModel = viewModel;
        java.lang.String ViewModelName = null;
        int ViewModelPartCount = 0;
        boolean ViewModelIsReady = false;

        // Example: a container named "Van" with 5 parts and isReady false gives the title "Van",
        // the value "5" and all three views visible. Once isReady is true and setViewModel is
        // called again, all three get false. A null container yields the value "0", a null title
        // and visible views.
        if ((dirtyFlags & 3) != 0) {

                if (ViewModel != null) {
                    // read viewModel.partCount
                    ViewModelPartCount = ViewModel.getPartCount();
                    // read viewModel.name
                    ViewModelName = ViewModel.getName();
                    // read viewModel.isReady
                    ViewModelIsReady = ViewModel.isReady();
                }

                // read String.valueOf(viewModel.partCount)
                javaLangStringValueOfIntegerPartCount = java.lang.String.valueOf(ViewModelPartCount);
                // the views are only shown while the container is not ready
                isVisible = !ViewModelIsReady;
        }
        if ((dirtyFlags & 3) != 0) {
            BindingAdaptersKt.setVisible(this.titleText, isVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, ViewModelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, javaLangStringValueOfIntegerPartCount);
            BindingAdaptersKt.setVisible(this.valueText, isVisible);
            BindingAdaptersKt.setVisible(this.divider, isVisible);
        }
    }
}
