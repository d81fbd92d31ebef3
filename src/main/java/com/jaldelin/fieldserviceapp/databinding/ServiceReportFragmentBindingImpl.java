/*
 * Binding for a service-report screen whose title and list views are reached by id; no view values
 * are set from data. setItem only stores the view model, and executeBindings only clears the dirty
 * flags. A pass therefore writes nothing to the views.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.signoff.servicereport.ServiceReportViewModel;

public class ServiceReportFragmentBindingImpl extends SignOffListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * All bits are set until the constructor's invalidateAll narrows the value to 0x2.
     */
    private long dirtyFlags = -1L;

    public ServiceReportFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three view slots; slots 1 and 2 come through sViewsWithIds and carry no bindings, so
        // their tags are not cleared.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ServiceReportFragmentBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // One observable local field is declared, for the view model.
        super(bindingComponent, root, 1, (TextView) bindings[1], (RecyclerView) bindings[2]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.service_report_fragment_title, 1);
        sViewsWithIds.put(R.id.service_report_list, 2);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // A change on local field 0 sets bit 0x1, which only affects hasPendingBindings,
                // since executeBindings reads no bits.
                return onChangeItem((ServiceReportViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItem(ServiceReportViewModel item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only one variable id is accepted; others return false.
        if (64 == variableId) {
            setItem((ServiceReportViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable ServiceReportViewModel item) {
        // Stores the value without registering it, marking a flag or requesting a rebind.
        this.mViewModel = item;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is all a pass does, so hasPendingBindings returns false
            // afterwards.
            this.dirtyFlags = 0;
        }
    }
}
