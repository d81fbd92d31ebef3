/*
 * Binds a ReceivedPartsViewModel, and the ObservableBoolean its getHasSelection returns, to a
 * layout with titleText and a RecyclerView list. Observed slot 0 holds the view model and slot 1
 * the boolean, with dirty bits 0x1 and 0x2, plus bit 0x4 for a full rebind. On any of these bits,
 * executeBindings fetches the boolean again from the current view model, registers it again in
 * slot 1 and passes its value to setVisible for titleText. The list spacing adapter runs only when
 * bit 0x4 is set, and among the methods here only invalidateAll sets it.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.view.View;

import com.jaldelin.fieldserviceapp.R;

public class PartsManagementBinding3 extends PartsManagementBinding2 {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public PartsManagementBinding3(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Three slots are mapped from view tags: the root, the list and titleText, matching the
        // casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PartsManagementBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves slot 0 for the view model and slot 1 for the boolean
        // registered in executeBindings.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.titleText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.list.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Unlike the two observed bits, 0x4 also makes executeBindings apply the list
                // spacing again.
                mDirtyFlags = 0x4L;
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
        // Any other id returns false, and an object of the wrong type throws ClassCastException.
        if (90 == variableId) {
            setPartsItem((com.jaldelin.fieldserviceapp.home.parts.management.ReceivedPartsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPartsItem(@androidx.annotation.Nullable com.jaldelin.fieldserviceapp.home.parts.management.ReceivedPartsViewModel PartsItem) {
        // Registering in slot 0 moves the listener from the old view model to the new one; null
        // only unregisters.
        updateRegistration(0, PartsItem);
        this.viewModel = PartsItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePartsItem((com.jaldelin.fieldserviceapp.home.parts.management.ReceivedPartsViewModel) object, fieldId);
            case 1 :
                // Slot 1 holds whatever ObservableBoolean the last executeBindings registered.
                return onChangeLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangePartsItem(com.jaldelin.fieldserviceapp.home.parts.management.ReceivedPartsViewModel PartsItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoading(androidx.databinding.ObservableBoolean Loading, int fieldId) {
        // ObservableBoolean reports a value change with field id 0, so a set() on the tracked
        // boolean sets bit 0x2 and triggers a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        boolean loadingGet = false;
        com.jaldelin.fieldserviceapp.home.parts.management.ReceivedPartsViewModel partsItem = viewModel;
        androidx.databinding.ObservableBoolean loading = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // read partsItem
                partsItem = viewModel;


                if ((dirtyFlags & 0x7L) != 0) {

                    if (partsItem != null) {
                        // read partsItem.hasSelection
                        loading = partsItem.getHasSelection();
                    }
                    // Registering again on every pass keeps slot 1 attached to the boolean the
                    // current view model returns. If the view model is null, loading stays null,
                    // the registration is cleared and loadingGet stays false.
                    updateRegistration(1, loading);

                    if (loading != null) {
                        // read partsItem.hasSelection.get()
                        loadingGet = loading.get();
                    }
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: a hasSelection value of true gives setVisible(titleText, true); false, a
            // null view model or a null boolean gives false.
            com.jaldelin.fieldserviceapp.util.BindingAdaptersKt.setVisible(this.titleText, loadingGet);
        }
        // The spacing dimension is read from resources and applied only on a full rebind, not when
        // the view model or the boolean changes.
        if ((dirtyFlags & 0x4L) != 0) {
            com.jaldelin.fieldserviceapp.util.BindingAdaptersKt.addUniformSpacing(this.list, this.list.getResources().getDimension(R.dimen.home_screen_items_space));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): partsItem
        flag 1 (0x2L): loading
        flag 2 (0x4L): null
    flag mapping end*/
}
