/*
 * Binds a prompt layout that has a title and two action texts but no data variables. The
 * constructor finds the views by id, passes them up to PartReminderPriorityBinding and keeps the
 * root. Its binding pass only clears the single invalidation flag, so this class sets no text or
 * action.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaldelin.fieldserviceapp.R;

public class PartsPromptBinding extends PartReminderPriorityBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        // Maps three views by id into slots 1–3 of a 4-slot array. Slot 0 is the root layout.
        viewIdIndexes.put(R.id.textTitle, 1);
        viewIdIndexes.put(R.id.seePartsAction, 2);
        viewIdIndexes.put(R.id.dismissAction, 3);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PartsPromptBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIdIndexes));
    }

    private PartsPromptBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the slots in reverse, 3, 2, 1, which by the id mapping are dismissAction,
        // seePartsAction and textTitle. localFieldCount 0 registers no observables.
        super(bindingComponent, root, 0
, (android.widget.TextView) bindings[3]
, (android.widget.TextView) bindings[2]
, (android.widget.TextView) bindings[1]
);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag. Setting it keeps hasPendingBindings true until
                // executeBindings clears it.
                mDirtyFlags = 0x1L;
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
        // Accepts no variables, yet returns true for any ID and discards the value.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flag under the lock and updates no view.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
