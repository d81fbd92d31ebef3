/*
 * Inflated binding for the note dialog that maps its five views by id and holds a
 * TicketDetailsNoteViewModel. setItem only stores the item in noteItem: it registers no observer,
 * sets no dirty bit and requests no rebind. executeBindings writes nothing to the views and only
 * clears dirtyFlags, so this class sets no view content from the item.
 */
package com.jaldelin.fieldserviceapp.databinding;

import androidx.databinding.ViewDataBinding;

import com.jaldelin.fieldserviceapp.R;

public class NoteDialogBinding extends NoteDialogBaseBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.dialog_note_image, 1);
        viewsWithIds.put(R.id.dialog_file_note_filename, 2);
        viewsWithIds.put(R.id.tv_click_to_open_file, 3);
        viewsWithIds.put(R.id.dialog_note_save_btn, 4);
        // The five ids map to slots 1 to 5. Slot 0 is the root RelativeLayout, the only view not
        // found by id and so the only one whose tag is cleared.
        viewsWithIds.put(R.id.dialog_note_action_btn, 5);
    }
    private final android.widget.RelativeLayout rootLayout;

    // long of all changed fields: bit 0 is the item, bit 1 a full rebind
    private long dirtyFlags = -1L;

    public NoteDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private NoteDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 1 reserves local field 0 for the item, which onFieldChange routes to onChangeItem.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onChangeItem(com.jaldelin.fieldserviceapp.home.ticketdetails.notedialog.TicketDetailsNoteViewModel Item, int fieldId) {
        // Only fieldId 0, the all-properties notification, sets bit 0. Because executeBindings
        // ignores the flags' value, this only keeps hasPendingBindings true until the next pass.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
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
                // Bit 1 alone marks a full rebind.
                dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.jaldelin.fieldserviceapp.home.ticketdetails.notedialog.TicketDetailsNoteViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Sets the given variable to the new value
     * @param variableId variable id to update
     * @param variable value to set
     * @return true if handled, false otherwise
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 81 is the only id handled; any other id returns false.
        if (81 == variableId) {
            setItem((com.jaldelin.fieldserviceapp.home.ticketdetails.notedialog.TicketDetailsNoteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(com.jaldelin.fieldserviceapp.home.ticketdetails.notedialog.TicketDetailsNoteViewModel Item) {
        this.noteItem = Item;
    }

    @Override
    protected void executeBindings() {
        // Clears every flag without reading it, so each pass leaves the views as they are.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
