/*
 * Holds an expandable parts-details header: a root layout, a text view and an indicator image. It
 * has no variables and no observed fields. setVariable returns true for every id without storing
 * anything. executeBindings only clears the dirty flag, so the views keep what the layout gives
 * them. The single dirty bit 1 is set by invalidateAll and read by hasPendingBindings.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaldelin.fieldserviceapp.R;

public class PartsDetailsBinding extends ImageTextBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps the untagged text view to index 1 and the indicator image to index 2.
     */
    private static final SparseIntArray viewIds;
    private long pendingFlags;

    public PartsDetailsBinding(DataBindingComponent bindingComponent, View view) {
        // 3 slots: the root at 0, the text at 1 and the image at 2.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, includes, viewIds));
    }

    private PartsDetailsBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // The root at index 0 is passed to the parent as its rootLayout, so this class keeps no
        // root field of its own.
        super(dataBindingComponent, root, 0
                , (ImageView) bindings[2]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[1]
        );
        this.pendingFlags = -1L;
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
        // The variable id is never checked and nothing is stored, so every call reports success.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the bit makes hasPendingBindings false until the next invalidateAll.
            pendingFlags = 0;
        }
    }

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.text_parts_details, 1);
        viewIds.put(R.id.iv_expandable_indicator, 2);
    }
}
