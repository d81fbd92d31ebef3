/*
 * Binds the home overview layout. The constructor finds the root, tab layout and pager and passes
 * the last two up to HomeOverviewBaseBinding. A HomeOverviewViewModel arrives through setVariable
 * or setViewModel. Two dirty bits are tracked, 0x1 for a view-model field change and 0x2 for a
 * full invalidation, but executeBindings only clears them, so this class writes nothing to the
 * views from the model.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaldelin.fieldserviceapp.R;

public class HomeOverviewBinding extends HomeOverviewBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        // Maps the tab layout and the pager by id into slots 1 and 2, and slot 0 is the root
        // layout.
        viewIdIndexes.put(R.id.tabLayout_home_overview_tabs, 1);
        viewIdIndexes.put(R.id.viewPager_home_overview_pager, 2);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Builds a 3-slot bindings array from root and delegates to the private constructor, which
     * casts each slot to its view type.
     */
    public HomeOverviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIdIndexes));
    }

    /**
     * localFieldCount 1 reserves local field id 0, which onFieldChange routes to
     * onChangeViewModel.
     */
    private HomeOverviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
, (com.google.android.material.tabs.TabLayout) bindings[1]
, (com.jaldelin.fieldserviceapp.custom.MultiTouchFixedViewPager) bindings[2]
);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        // Only variable ID 29 is handled, and it is forwarded to setViewModel. Any other ID
        // returns false and leaves the binding untouched. A value of the wrong type fails at the
        // cast with ClassCastException.
        if (29 == variableId) {
            setViewModel((com.jaldelin.fieldserviceapp.home.overview.HomeOverviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the model. It sets no dirty bit and requests no rebind, so this call alone
     * starts no binding pass.
     */
    public void setViewModel(@Nullable com.jaldelin.fieldserviceapp.home.overview.HomeOverviewViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.jaldelin.fieldserviceapp.home.overview.HomeOverviewViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Marks bit 0x1 only when fieldId is 0. Any other field id returns false, reporting no change.
     */
    private boolean onChangeViewModel(com.jaldelin.fieldserviceapp.home.overview.HomeOverviewViewModel ViewModel, int fieldId) {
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
        // Clears every dirty bit under the lock without touching a view. hasPendingBindings then
        // returns false until the next invalidation or field change.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
