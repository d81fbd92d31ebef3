/*
 * Shows a count from a HomeSelection, read through getSelectedIndex, as text. The inner container
 * shows when the count is not zero, and the text only when the count is positive. So -1 shows the
 * container with the text hidden, 0 hides both, and 5 shows both with "5". setItem registers the
 * item as observable field 0. A change with field id 0 marks flag 0x1, and executeBindings
 * recomputes all three view properties from one read of the count.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaldelin.fieldserviceapp.home.HomeSelection;

public class TicketCountBinding extends HomeItemBindingBase {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout4;

    public TicketCountBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the outer root at 0, the inner container at 1 and the text at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TicketCountBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base's rootLayout is the inner container at index 1, not the root view; the root is
        // kept separately as rootLayout4.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout4.setTag(null);
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (41 == variableId) {
            setItem((HomeSelection) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable HomeSelection Item) {
        // The registration is moved to the new item before the item is stored; null drops it.
        updateRegistration(0, Item);
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((HomeSelection) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(HomeSelection Item, int fieldId) {
        // Only field id 0 marks the item dirty; other ids are ignored.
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
        // Read once into a local, so the whole pass uses one item even if setItem runs meanwhile.
        HomeSelection item = this.item;
        int itemCount = 0;
        boolean isItemCountNotZero = false;
        java.lang.String stringValueOfItemCount = null;
        boolean isItemCountPositive = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves the count at 0, which hides the container and sets the text
                // to "0".
                if (item != null) {
                    // read item.count
                    itemCount = item.getSelectedIndex();
                }

                // read (item.count) != (0)
                isItemCountNotZero = (itemCount) != (0);

                // read (item.count) > (0)
                isItemCountPositive = (itemCount) > (0);
            // read String.valueOf(item.count)
            stringValueOfItemCount = java.lang.String.valueOf(itemCount);
        }
        // batch finished
        if ((0x3L & dirtyFlags) != 0) {
            // api target 1

            com.jaldelin.fieldserviceapp.util.BindingAdaptersKt.setVisible(this.rootLayout, isItemCountNotZero);
            // Visibility is set before the text. String.valueOf is given an int, so the text is
            // never null here.
            com.jaldelin.fieldserviceapp.util.BindingAdaptersKt.setVisible(this.titleText, isItemCountPositive);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, stringValueOfItemCount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
