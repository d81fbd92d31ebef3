package com.jaldelin.fieldserviceapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaldelin.fieldserviceapp.R;

/**
 * Holds an undo button and a progress bar inside a ConstraintLayout root, with no variables and no
 * observed fields. The only dirty bit, 1, is set by invalidateAll and cleared by executeBindings,
 * which writes nothing to the views.
 */
public class UndoPartBinding extends ButtonProgressBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps the untagged button to index 1 and the progress bar to index 2.
     */
    private static final SparseIntArray viewIds;
    private final ConstraintLayout rootLayout;
    private long pendingFlags;

    public UndoPartBinding(DataBindingComponent bindingComponent, View view) {
        // 3 slots: the root at 0, the button at 1 and the progress bar at 2.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, includes, viewIds));
    }

    private UndoPartBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        super(dataBindingComponent, root, 0
                , (AppCompatButton) bindings[1]
                , (ProgressBar) bindings[2]
        );
        this.pendingFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return pendingFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The variable id is never checked and nothing is stored, so every call returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            pendingFlags = 0;
        }
    }

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.button_undo_part, 1);
        viewIds.put(R.id.progress_bar, 2);
    }
}
