/*
 * Binds a row layout to a TagGroup: the group's id goes to the first text view and its label to
 * the value text view. setViewModel stores the group, sets bit 0 and requests a rebind;
 * executeBindings then takes and clears the flags and writes both texts. No observable fields are
 * registered, so later changes inside the TagGroup reach the views only when setViewModel or
 * invalidateAll is called again.
 */
package com.jaldelin.fieldserviceapp.databinding;

import androidx.databinding.ViewDataBinding;

import com.jaldelin.fieldserviceapp.R;

public class GuidelineItemBinding extends GuidelineTextBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        // Only the guideline is found by id, landing in slot 3; slots 1 and 2 hold the two text
        // views and slot 0 the root.
        viewsWithIds.put(R.id.guideline, 3);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // long of all changed fields: bit 0 is the view model, bit 1 a full rebind
    private long dirtyFlags = -1L;

    public GuidelineItemBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private GuidelineItemBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // 0 observed local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The root and both text views have no viewsWithIds entry, so their tags are cleared after
        // mapping.
        this.firstText.setTag(null);
        this.textViewTicketDetailsOverviewItemValue.setTag(null);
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
                // Bit 1 alone marks a full rebind; the mask 3 in executeBindings covers it along
                // with the view model bit.
                dirtyFlags = 2;
        }
        requestRebind();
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
        // 82 is the same id setViewModel passes to notifyPropertyChanged; any other id returns
        // false.
        if (82 == variableId) {
            setViewModel((com.jaldelin.fieldserviceapp.home.ticketdetails.tagging.TagGroup) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.jaldelin.fieldserviceapp.home.ticketdetails.tagging.TagGroup ViewModel) {
        viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String ViewModelLabel = null;
        int ViewModelId = 0;
        com.jaldelin.fieldserviceapp.home.ticketdetails.tagging.TagGroup ViewModel = viewModel;

        // Example: for a group with id 7 and label "Urgent", the first text is given 7 through
        // setText(int) and the value text gets "Urgent". A null group leaves the label null and
        // the id 0.
        if ((dirtyFlags & 3) != 0) {

                if (ViewModel != null) {
                    // read viewModel.label
                    ViewModelLabel = ViewModel.getLabel();
                    // read viewModel.id
                    ViewModelId = ViewModel.getId();
                }
        }
        if ((dirtyFlags & 3) != 0) {
            // The int overload of TextView.setText resolves its argument as a string resource id
            // rather than printing the number.
            this.firstText.setText(ViewModelId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewTicketDetailsOverviewItemValue, ViewModelLabel);
        }
    }
}
