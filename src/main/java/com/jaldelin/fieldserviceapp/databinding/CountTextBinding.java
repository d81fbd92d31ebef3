/*
 * Binds a SettingsItem to a layout whose only view, the title TextView, is also its root.
 * setViewModel and invalidateAll set a dirty bit and request a rebind, and executeBindings clears
 * the bits and applies the item's title and image. The item is not observed, so a change inside it
 * shows only after it is set again or the binding is invalidated.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.view.View;

import com.jaldelin.fieldserviceapp.settings2.SettingsItem;

/**
 * Binds a SettingsItem to a single title: the title becomes its text and the image its start
 * drawable.
 */
public class CountTextBinding extends SettingsItemBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public CountTextBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // One slot only: index 0 is the title, which is also the root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private CountTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, so onFieldChange never receives a
        // slot.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 requests a full rebind; executeBindings handles it the same way as a new
                // view model.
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
        // Only this one variable id is accepted, and any other id returns false. A value that is
        // not a SettingsItem throws ClassCastException.
        if (65 == variableId) {
            setViewModel((SettingsItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable SettingsItem ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks a new view model. The notify call and requestRebind then schedule
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because no observable is registered.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock keeps changes made during binding for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelImage = 0;
        int viewModelTitle = 0;
        SettingsItem viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves both values at 0, and those zeros are what reach the view.
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.image
                    viewModelImage = viewModel.getImage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // viewModelTitle is an int passed to setText(int), so it is used as a string resource
            // id, not shown as a number; the image int goes to the setStartDrawable adapter.
            this.title.setText(viewModelTitle);
            com.jaldelin.fieldserviceapp.util.BindingAdaptersKt.setStartDrawable(this.title, viewModelImage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
