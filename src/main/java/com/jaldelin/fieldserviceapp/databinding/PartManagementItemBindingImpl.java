/*
 * Binds a received-part row to three text views showing the part's position line, headline and
 * summary. The row declares no observable local fields, so only setPart (bit 0x1) and
 * invalidateAll (bit 0x2) mark the binding dirty; changes inside the part object are not observed.
 * When either bit is set, executeBindings reads the values through getPart() and writes all three
 * texts.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.part.model.Part2;
import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.home.parts.management.model.ReceivedPart;
import com.jaldelin.fieldserviceapp.util.BindingAdaptersKt;

public class PartManagementItemBindingImpl extends PartManagementItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * All bits are set until the constructor's invalidateAll narrows the value to 0x2.
     */
    private long dirtyFlags = -1L;

    public PartManagementItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine view slots; slots 4 through 8 come through sViewsWithIds and carry no bindings, and
        // the rest are found by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private PartManagementItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // A local field count of 0 means nothing is registered for change callbacks.
        super(bindingComponent, root, 0, (Button) bindings[8], (Button) bindings[7], (CheckBox) bindings[4], (View) bindings[5], (ConstraintLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[3], (View) bindings[6]);
        contentLayout.setTag(null);

        titleText.setTag(null);

        subtitleText.setTag(null);
        detailText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.checkbox_project_filter, 4);
        sViewsWithIds.put(R.id.confirmed_part_surface, 5);
        sViewsWithIds.put(R.id.view_red_rectangle, 6);
        sViewsWithIds.put(R.id.btn_ticket_details, 7);
        sViewsWithIds.put(R.id.btn_report_return, 8);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields exist, so every callback reports no change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (42 == variableId) {
            setPart((ReceivedPart) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPart(@Nullable ReceivedPart part) {
        // There is no updateRegistration call here: the part is held but not observed.
        this.mViewModel = part;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        Part2 viewModelPart = null;
        String viewModelSummary, viewModelHeadline, viewModelPositionLine;
        viewModelSummary = viewModelHeadline = viewModelPositionLine = null;
        synchronized (this) {
            // Copy and clear under the lock, so changes made during the pass set bits for the next
            // one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ReceivedPart viewModel = mViewModel;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null ReceivedPart or a null part leaves all three strings null, so the text views
            // are given null text.
            if (viewModel != null) {
                viewModelPart = viewModel.getPart();
            }
            if (viewModelPart != null) {
                viewModelPositionLine = viewModelPart.getPositionLine();
                viewModelHeadline = viewModelPart.getHeadline();
                viewModelSummary = viewModelPart.getSummary();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(titleText, viewModelPositionLine);
            TextViewBindingAdapter.setText(subtitleText, viewModelHeadline);
            TextViewBindingAdapter.setText(detailText, viewModelSummary);
            // This runs after the plain setText on the same view, so whatever it applies for the
            // summary is what the view ends with.
            BindingAdaptersKt.setTextOrHide(detailText, viewModelSummary);
        }
    }
}
