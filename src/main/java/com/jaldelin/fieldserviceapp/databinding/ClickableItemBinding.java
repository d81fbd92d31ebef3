/*
 * Binds a SelectableMenuItem to one TextView. setCallback stores the item, sets dirty bit 0x1 and
 * requests a rebind. executeBindings then reads the item's title, clickable state and selected
 * state, and writes them to the view as text, clickability, bold style and visibility. Dirty state
 * is kept in pendingFlags under the instance lock. Bit 0x2 is the full-rebind bit set by
 * invalidateAll in the constructor, so the first pass runs even before any item is set. With no
 * item, the text is null and the view is hidden, not clickable and not bold.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaldelin.fieldserviceapp.custom.menu.SelectableMenuItem;
import com.jaldelin.fieldserviceapp.util.BindingAdaptersKt;

public class ClickableItemBinding extends PresenterTextBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = null;
    private final ConstraintLayout rootLayout;
    private long pendingFlags;

    public ClickableItemBinding(DataBindingComponent bindingComponent, View view) {
        // The count 2 sizes the mapped array: the root layout goes to index 0 and the text view to
        // index 1. No included layouts or id map are needed because both views are found through
        // their binding tags.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, includes, viewIds));
    }

    private ClickableItemBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        super(dataBindingComponent, root, 0
                , (TextView) bindings[1]
        );
        // -1 marks every bit dirty, though invalidateAll below replaces it with the single
        // full-rebind bit.
        this.pendingFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The tags were only used to find the views during mapping, so they are cleared once the
        // views are held in fields.
        this.rootLayout.setTag(null);
        this.textView.setTag(null);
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
            // This is a plain assignment, not an OR, so any partial bits are replaced by the one
            // bit that makes every view update run.
            this.pendingFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is never a field
        // change to react to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 40 is the variable id of the callback. Any other id returns false, which tells the
        // caller this binding does not own that variable.
        if (40 == variableId) {
            setCallback((SelectableMenuItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCallback(SelectableMenuItem callback) {
        this.callback = callback;
        synchronized (this) {
            // Bit 0x1 records that only the callback changed, and it is enough to pass the 0x3
            // mask in executeBindings.
            this.pendingFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A setCallback that arrives during the
        // pass then sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.pendingFlags;
            this.pendingFlags = 0;
        }
        SelectableMenuItem callback = this.callback;
        boolean callbackIsEnable = false;
        boolean textView1SetClickable = false;
        java.lang.String callbackText = null;
        boolean callbackIsBoldItem = false;
        boolean callbackIsVisible = false;

        // 0x3 combines callback-changed (0x1) and full rebind (0x2). Either one recomputes all
        // four values from the current callback.
        if ((dirtyFlags & 0x3L) != 0) {


                if (callback != null) {
                    // read callback.isClickable()
                    callbackIsEnable = callback.isClickable();
                    // read callback.getTitle()
                    callbackText = callback.getTitle();
                    // read callback.isSelected()
                    callbackIsBoldItem = callback.isSelected();
                }

            textView1SetClickable = callbackIsEnable;

            // visible only when there is text to show
            callbackIsVisible = callbackText != null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: a selected, non-clickable item titled "Tools" is shown bold, not clickable,
            // with text "Tools", and visible.
            BindingAdaptersKt.setBoldStyle(this.textView, callbackIsBoldItem);
            this.textView.setClickable(textView1SetClickable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, callbackText);
            BindingAdaptersKt.setVisible(this.textView, callbackIsVisible);
        }
    }
}
