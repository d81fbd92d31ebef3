/*
 * Shows a NoteItem's content, trimmed, in one TextView. setNoteItem stores the item, sets bit 0x1
 * and requests a rebind, while invalidateAll sets bit 0x2. executeBindings reacts to either bit
 * through the mask 0x3. A null item or null content leaves the text null.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaldelin.fieldserviceapp.home.ticketdetails.attachments.model.NoteItem;

public class NoteItemBinding2 extends NoteItemBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = null;
    private final ConstraintLayout rootLayout;
    private long pendingFlags;

    public NoteItemBinding2(DataBindingComponent bindingComponent, View view) {
        // 2 slots: the root at 0 and the text view at 1.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, includes, viewIds));
    }

    private NoteItemBinding2(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // 0 observed fields, so onFieldChange always returns false.
        super(dataBindingComponent, root, 0
                , (TextView) bindings[1]
        );
        this.pendingFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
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
            this.pendingFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 77 is the noteItem variable id. Other ids return false.
        if (77 == variableId) {
            setNoteItem((NoteItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setNoteItem(NoteItem noteItem) {
        // The item is not observed, so later changes inside it are shown only after it is set
        // again or invalidateAll runs.
        this.noteItem = noteItem;
        synchronized (this) {
            this.pendingFlags |= 0x1L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.pendingFlags;
            this.pendingFlags = 0;
        }
        NoteItem noteItem = this.noteItem;
        java.lang.String noteItemTextTrim = null;
        java.lang.String noteItemText = null;

        // Example: content "  Replace filter \n" is shown as "Replace filter".
        if ((dirtyFlags & 0x3L) != 0) {


                if (noteItem != null) {
                    // read noteItem.getContent()
                    noteItemText = noteItem.getContent();
                }


                // trim is guarded because the content can be null, and null is passed to setText
                // unchanged.
                if (noteItemText != null) {
                    // read noteItem.getContent().trim()
                    noteItemTextTrim = noteItemText.trim();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, noteItemTextTrim);
        }
    }
}
