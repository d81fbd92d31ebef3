/*
 * Binds a TicketDetailsInfoViewModel to a layout of buttons and a RecyclerView held by
 * TicketActionsBinding. thirdButton is the only view driven by data: it receives the model's
 * initialized flag through setVisible. The model is registered in observed slot 0, so its
 * whole-object change notifications set bit 0x1 and lead to a rebind, while invalidateAll sets bit
 * 0x2. The other buttons and the RecyclerView are only located and exposed.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.view.View;

import com.jaldelin.fieldserviceapp.R;

public class TicketDetailsButtonsBinding extends TicketActionsBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.recycler_view_infos, 2);
        sViewsWithIds.put(R.id.btn_feedback, 3);
        sViewsWithIds.put(R.id.btn_delay, 4);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public TicketDetailsButtonsBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TicketDetailsButtonsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the ticket model.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Only thirdButton and the root have their tags cleared; the id-mapped views are found
        // without binding tags.
        this.thirdButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 requests a full rebind and is handled like a new model.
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, and a value of the wrong type throws ClassCastException.
        if (33 == variableId) {
            setTicketItem((com.jaldelin.fieldserviceapp.home.ticketdetails.info.TicketDetailsInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTicketItem(@androidx.annotation.Nullable com.jaldelin.fieldserviceapp.home.ticketdetails.info.TicketDetailsInfoViewModel TicketItem) {
        // Registering in slot 0 moves the listener to the new model, and null unregisters it.
        updateRegistration(0, TicketItem);
        this.viewModel = TicketItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered slot, so the cast matches setTicketItem.
                return onChangeTicketItem((com.jaldelin.fieldserviceapp.home.ticketdetails.info.TicketDetailsInfoViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTicketItem(com.jaldelin.fieldserviceapp.home.ticketdetails.info.TicketDetailsInfoViewModel TicketItem, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true, which prompts a rebind; other property
        // ids are ignored.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean ticketItemInitialized = false;
        com.jaldelin.fieldserviceapp.home.ticketdetails.info.TicketDetailsInfoViewModel ticketItem = viewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // read ticketItem
                ticketItem = viewModel;


                // A null model leaves initialized false.
                if (ticketItem != null) {
                    // read ticketItem.initialized
                    ticketItemInitialized = ticketItem.isInitialized();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: initialized true gives setVisible(thirdButton, true); false or a null model
            // gives false.
            com.jaldelin.fieldserviceapp.util.BindingAdaptersKt.setVisible(this.thirdButton, ticketItemInitialized);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ticketItem
        flag 1 (0x2L): null
    flag mapping end*/
}
