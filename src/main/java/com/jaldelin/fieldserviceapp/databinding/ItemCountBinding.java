/*
 * Binds a TitleItem to a layout with an outer root, a title, an inner ConstraintLayout and a
 * subtitle. setViewModel registers the item in observed slot 0, so a whole-object change
 * notification from the item sets the view-model bit and leads to a rebind. executeBindings shows
 * the item's selected index as text in title and its title in subtitle. It passes "index greater
 * than zero" to setVisible for the inner layout.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.view.View;

public class ItemCountBinding extends BaseItemBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout3;

    public ItemCountBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The four-slot array is filled from view tags only, because there are no includes and no
        // id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemCountBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observed slot that setViewModel uses for
        // the item.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout3.setTag(null);
        this.title.setTag(null);
        this.rootLayout.setTag(null);
        // The tags on the outer root, title, inner layout and subtitle are cleared after mapping,
        // and the root is then tagged with this binding.
        this.subtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-rebind bit; it is assigned rather than OR-ed, and
                // executeBindings treats it like 0x1.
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
        // Any other variable id returns false; a value of the wrong type throws
        // ClassCastException.
        if (76 == variableId) {
            setViewModel((com.jaldelin.fieldserviceapp.base.tabs.TitleItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable com.jaldelin.fieldserviceapp.base.tabs.TitleItem ViewModel) {
        // Registering in slot 0 removes the listener from any previous item and listens to the new
        // one; passing null only unregisters.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered slot, so the cast matches what setViewModel
                // registered.
                return onChangeViewModel((com.jaldelin.fieldserviceapp.base.tabs.TitleItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.jaldelin.fieldserviceapp.base.tabs.TitleItem ViewModel, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true, which makes the library request a rebind.
        // Notifications for any other property id return false and leave the views unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelCountInt0 = 0;
        java.lang.String viewModelCountInt = null;
        boolean viewModelCountGreaterThanInt = false;
        java.lang.String viewModelSubtitle = null;
        com.jaldelin.fieldserviceapp.base.tabs.TitleItem viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves the index at 0 and the subtitle text null.
                if (viewModel != null) {
                    // read viewModel.count
                    viewModelCountInt0 = viewModel.getSelectedIndex();
                    // read viewModel.subtitle
                    viewModelSubtitle = viewModel.getTitle();
                }


                // read String.valueOf(viewModel.count)
                viewModelCountInt = java.lang.String.valueOf(viewModelCountInt0);


                // read viewModel.count > 0
                viewModelCountGreaterThanInt = (viewModelCountInt0) > (0);
        }
        // Example: index 3 gives title "3" and setVisible(true); index 0 gives "0" and false;
        // index -2 gives "-2" and false.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelCountInt);
            com.jaldelin.fieldserviceapp.util.BindingAdaptersKt.setVisible(this.rootLayout, viewModelCountGreaterThanInt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, viewModelSubtitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
