/*
 * Binds a layout whose root is a single list and adds extra spacing after its last item. It
 * watches one observable, the change log model, which arrives through setVariable. executeBindings
 * reacts only to the full-refresh bit, so the spacing is set when the binding is built or
 * invalidated.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.changelog.ChangeLogViewModel;

public class ChangeLogItemBinding extends ChangeLogListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public ChangeLogItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout has one tagged view, the list, which is also the root and sits in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ChangeLogItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[0]
            );
        this.list.setTag(null);


        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit and the only one executeBindings tests; 0x1 is set
                // by model change events.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((ChangeLogViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means all properties changed; single-property events return false without marking
     * anything dirty.
     */
    private boolean onChangeItem(ChangeLogViewModel Item, int fieldId) {
        // field id 0 means "all properties"
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Only variable id 91 is accepted; other ids return false.
            if (91 == variableId) {
                setItem((ChangeLogViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setItem(@Nullable ChangeLogViewModel Item) {
        this.item = Item;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }


        if ((dirtyFlags & 0x2L) != 0) {

            // The spacing values come from dimension resources in pixels, read through the list's
            // resources at bind time.
            com.jaldelin.fieldserviceapp.util.BindingAdaptersKt.addLastItemSpacing(this.list, this.list.getResources().getDimension(R.dimen.changelog_item_separator_line), this.list.getResources().getDimension(R.dimen.changelog_item_separator_line_bottom));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
