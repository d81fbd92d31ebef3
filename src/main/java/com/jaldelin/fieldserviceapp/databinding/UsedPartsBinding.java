/*
 * Binds the used-parts list screen: the recycler view gets uniform item spacing from a dimension
 * resource, and the total label and count text views are only reached by id. Bit 1 of the dirty
 * mask is for changes a PartsListViewModel reports under local field 0, and bit 2 is for
 * invalidateAll. executeBindings acts only on bit 2.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.home.parts.PartsListViewModel;
import com.jaldelin.fieldserviceapp.util.BindingAdaptersKt;

public class UsedPartsBinding extends PartsListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The total label and count go to slots 2 and 3 of the bindings array.
        sViewsWithIds.put(R.id.textView_partsFragment_total, 2);
        sViewsWithIds.put(R.id.textView_partsFragment_totalPartsCount, 3);
    }

    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public UsedPartsBinding(DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private UsedPartsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local observable field, id 0, and onFieldChange passes its changes to
        // onChangeItem.
        super(bindingComponent, root, 1
                , (RecyclerView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        recyclerView.setTag(null);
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
        synchronized (this) {
            mDirtyFlags = 2;
        }

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onChangeItem((PartsListViewModel) object, fieldId);
        }

        return false;
    }

    private boolean onChangeItem(PartsListViewModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }

            return true;
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean isHandled = true;

        if (22 == variableId) {
            setItem((PartsListViewModel) variable);
        } else {
            isHandled = false;
        }

        return isHandled;
    }

    /**
     * Only stores the view model. No dirty bit is set and no rebind is requested.
     */
    public void setItem(PartsListViewModel item) {
        this.viewModel = item;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Spacing is applied on the first pass and after each invalidateAll, since only those set
        // bit 2. A view model change alone sets just bit 1 and leaves spacing untouched. The
        // dimension is read in pixels from the recycler view's own resources.
        if ((dirtyFlags & 2) != 0) {
            BindingAdaptersKt.addUniformSpacing(recyclerView, recyclerView.getResources().getDimension(R.dimen.item_space_vertical_used_parts_list));
        }
    }

}
