/*
 * Binds a layout whose root is a single RecyclerView to a DetailsBaseViewModel. The view model
 * occupies observable slot 0, so onFieldChange routes its whole-object change notices to
 * onChangeViewModel, which marks bit 0x1 dirty. executeBindings changes no view; it only clears
 * the flags, so the binding step never touches the RecyclerView's contents.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldelin.fieldserviceapp.home.ticketdetails.ticketdetailsbase.DetailsBaseViewModel;

public class TicketDetailsRecyclerBinding extends TicketDetailsListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with all bits set so that the binding counts as pending until its first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public TicketDetailsRecyclerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private TicketDetailsRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 1 as the local field count reserves one observable slot, which onFieldChange
        // treats as the view model at slot 0.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[0]
        );
        // The RecyclerView at index 0 is the root, and its lookup tag is cleared after capture.
        this.ticketDetailsList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full invalidate, distinct from the 0x1 set by model
                // changes.
                mDirtyFlags = 2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 79 selects the view model; any other id returns false without storing anything.
        if (79 == variableId) {
            setViewModel((DetailsBaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference. It does not call updateRegistration, set a dirty bit, notify a
     * property change or request a rebind.
     */
    public void setViewModel(DetailsBaseViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only slot handled, and every other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((DetailsBaseViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(DetailsBaseViewModel ViewModel, int fieldId) {
        // field id 0 means "all properties changed"
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class that a rebind is needed; specific field ids fall
            // through and return false.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no bound expressions to evaluate, so a rebind just resets the flags and
        // hasPendingBindings turns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
