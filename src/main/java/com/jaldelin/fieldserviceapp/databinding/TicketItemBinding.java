/*
 * Binds a ProjectTicket2 to a ticket list row. Views with bound values come from layout tags,
 * while the color indicator, ticket container and delete button are found by resource id through
 * sViewsWithIds. setViewModel stores the ticket, marks bit 0x1 and requests a rebind.
 * executeBindings then copies the ticket's color, description, id and project, builds a formatted
 * title, and writes the title, state text, description and footer background in one pass.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.util.BindingAdaptersKt;

import app.ticket.ProjectTicket2;

public class TicketItemBinding extends ItemInfoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each resource id maps to its slot in the bindings array. Slots 5 to 7 are filled by id
        // lookup rather than by binding tags.
        sViewsWithIds.put(R.id.view_ticketItem_colorIndicator, 5);
        sViewsWithIds.put(R.id.constraintLayout_ticketItem_ticketContainer, 6);
        sViewsWithIds.put(R.id.btn_ticket_item_delete, 7);
    }
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public TicketItemBinding(DataBindingComponent bindingComponent, View root) {
        // 8 is the size of the bindings array: the root at 0, the bound views at 1 to 4, and the
        // id-looked-up views at 5 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private TicketItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the ItemInfoBinding constructor order, not array order: delete button
        // (7), container (6), the three texts (2, 3, 4), footer layout (1) and color indicator
        // (5).
        super(bindingComponent, root, 0
            , (AppCompatImageButton) bindings[7]
            , (ConstraintLayout) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (ConstraintLayout) bindings[1]
            , (View) bindings[5]
        );
        // The root ConstraintLayout at index 0 is held here rather than passed to the base
        // constructor.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.valueText.setTag(null);
        this.footerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-invalidate bit and bit 0x1 is the model bit; the 0x3 mask
                // below treats them the same.
                mDirtyFlags = 2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 52 is the id that setViewModel notifies with; any other id returns false and changes
        // nothing.
        if (52 == variableId) {
            setViewModel((ProjectTicket2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(ProjectTicket2 ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // OR-ing keeps a pending invalidate bit if one is already set.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDescription = null;
        java.lang.String titleString = null;
        int viewModelColor = 0;
        java.lang.String viewModelTitlePrefix = null;
        long viewModelTicketId = 0;
        ProjectTicket2 viewModel = this.viewModel;

        // Mask 0x3 covers both the model bit 0x1 and the invalidate bit 0x2, so either one
        // refreshes every view.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null ticket the defaults stay: color 0, ticket id 0, and null description
                // and project.
                if (viewModel != null) {
                    viewModelColor = viewModel.getColorValue();
                    viewModelDescription = viewModel.getDescription();
                    viewModelTicketId = viewModel.getTicketId();
                    viewModelTitlePrefix = viewModel.getProject();
                }

                // The title is formatted even when the ticket is null. The project fills the first
                // format argument and the ticket id the second; for example, project "ABC" with id
                // 17 passes "ABC" and 17, and a null ticket passes null and 0.
                titleString = this.titleText.getResources().getString(R.string.all_ticket_title_sd, viewModelTitlePrefix, viewModelTicketId);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleString);
            // Receives the whole ticket, including null, and works out the state text itself.
            BindingAdaptersKt.setAssignmentStateText(this.subtitleText, viewModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, viewModelDescription);
            // Color 0 converts to a ColorDrawable of 0, which is fully transparent, so a ticket
            // with color 0 or no ticket leaves the footer untinted.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.footerLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelColor));
        }
    }
}
