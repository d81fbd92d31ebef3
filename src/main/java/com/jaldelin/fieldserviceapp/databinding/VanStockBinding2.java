/*
 * Binds a VanStockPartViewModel to a layout with a CheckBox and an included header layout whose
 * binding is a ContactBinding. This binding owns the included one. It forwards invalidateAll,
 * setLifecycleOwner and pending-binding checks to it, hands it the same view model on each rebind,
 * and runs its bindings at the end of its own executeBindings. The dirty bits are 0x1 for slot 0,
 * the included binding; 0x2 for the view model; and 0x4 for a full rebind.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.view.View;

import com.jaldelin.fieldserviceapp.R;

public class VanStockBinding2 extends HeaderIncludeBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include table has three slots; setIncludes(0, ...) records that the root at slot 0
        // contains the named layout, whose binding mapBindings places at slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"item_van_stock_element_description"},
            new int[] {2},
            new int[] {R.layout.item_van_stock_element_description});
        sViewsWithIds = null;
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public VanStockBinding2(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private VanStockBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2: onFieldChange treats slot 0 as the included binding and slot 1
        // as the view model that setViewModel registers.
        super(bindingComponent, root, 2
            , (com.jaldelin.fieldserviceapp.databinding.ContactBinding) bindings[2]
            , (android.widget.CheckBox) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setContainedBinding links the header binding to this one, so the header's rebind
        // requests go through this binding.
        setContainedBinding(this.headerLayout);
        this.checkBox.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The header is invalidated too, so a full rebind refreshes both layouts.
        headerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here even when this binding's own bits are
        // all clear.
        if (headerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, and a value of the wrong type throws ClassCastException.
        if (89 == variableId) {
            setViewModel((com.jaldelin.fieldserviceapp.stock.VanStockPartViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable com.jaldelin.fieldserviceapp.stock.VanStockPartViewModel ViewModel) {
        // Registering in slot 1 moves the listener from the old view model to the new one, and
        // null unregisters it.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same lifecycle owner, so anything it observes through a lifecycle
        // follows this binding's owner.
        headerLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVanStockElement((com.jaldelin.fieldserviceapp.databinding.ContactBinding) object, fieldId);
            case 1 :
                return onChangeVanStock((com.jaldelin.fieldserviceapp.stock.VanStockPartViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVanStockElement(com.jaldelin.fieldserviceapp.databinding.ContactBinding VanStockElement, int fieldId) {
        // Bit 0x1 lies outside the 0x6 mask in executeBindings. A change in slot 0 therefore
        // triggers a pass that does not apply the view model or the checkbox again, while the
        // header's own bindings still run at the end.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVanStock(com.jaldelin.fieldserviceapp.stock.VanStockPartViewModel VanStock, int fieldId) {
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
        boolean vanStockIsExpanded = false;
        com.jaldelin.fieldserviceapp.stock.VanStockPartViewModel vanStock = this.viewModel;

        // The mask 0x6 matches either a new view model (0x2) or a full rebind (0x4).
        if ((dirtyFlags & 0x6L) != 0) {



                // A null view model leaves isExpanded false, so the checkbox is set unchecked.
                if (vanStock != null) {
                    // read vanStock.isExpanded
                    vanStockIsExpanded = vanStock.isExpanded();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Example: with isExpanded true, the header receives the same vanStock instance and
            // the checkbox is checked; CompoundButtonBindingAdapter.setChecked changes the box
            // only if its state differs.
            this.headerLayout.setViewModel(vanStock);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, vanStockIsExpanded);
        }
        // The header's pending bindings run here, right after it has received the view model, so
        // both layouts update in the same pass; this call runs even when none of this binding's
        // own bits were set.
        androidx.databinding.ViewDataBinding.executeBindingsOn(headerLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): VanStockElement
        flag 1 (0x2L): vanStock
        flag 2 (0x4L): null
    flag mapping end*/
}
