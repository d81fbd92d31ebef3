/*
 * Binding for a label-and-value layout that declares no variables. It maps the root and the two
 * text views, and executeBindings only clears dirtyFlags, so this class never writes to the two
 * text views.
 */
package com.jaldelin.fieldserviceapp.databinding;

import androidx.databinding.ViewDataBinding;

import com.jaldelin.fieldserviceapp.R;

public class TextLabelValueBinding extends TwoTextBinding2  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.textLabel, 1);
        // Both text views are found by id, in slots 1 and 2; slot 0, the root, is the only view
        // whose tag is cleared.
        viewsWithIds.put(R.id.textValue, 2);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // long of all changed fields
    private long dirtyFlags = -1L;

    public TextLabelValueBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private TextLabelValueBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // 0 observed local fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0 alone is the full-rebind flag, since there are no variable bits.
                dirtyFlags = 1;
        }
        requestRebind();
    }
    /**
     * Sets the given variable to the new value
     * @param variableId variable id to update
     * @param variable value to set
     * @return always true, as this layout has no variables
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        // Clears the flags without reading them; nothing is written to the views.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
