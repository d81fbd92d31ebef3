/*
 * Concrete binding over a single TextView label, which LabelBindingBase receives from slot 0 of
 * mapBindings. It binds no variables and observes nothing: invalidateAll sets one dirty bit, and
 * executeBindings only clears that bit without touching the label.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PartTextBinding2 extends LabelBindingBase {

    private static final ViewDataBinding.IncludedLayouts includedViews = null;
    private static final SparseIntArray viewsWithIds = null;

    /**
     * Starts at -1 so hasPendingBindings reports true until the constructor's invalidateAll sets 1
     * and the first executeBindings clears it to 0.
     */
    private long dirtyFlags = -1;

    public PartTextBinding2(DataBindingComponent bindingComponent, View root) {

        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 1, includedViews, viewsWithIds));
    }

    private PartTextBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        super(bindingComponent, root, 0
                , (TextView) bindings[0]
        );

        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            dirtyFlags = 1;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        // Accepts any id and value without storing them and reports true.
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }

    @Override
    protected void executeBindings() {

        synchronized (this) {

            this.dirtyFlags = 0;
        }
    }
}
