/*
 * Concrete binding for a ticket's parts list screen that reads everything from a
 * TicketDetailsPartsViewModel. setViewModel observes the view model in slot 0. executeBindings
 * reads its loading flag and its ObservableField of TicketAssignment and registers them in slots 1
 * and 2, so their changes come back through onFieldChange as dirty bits. Each pass takes and
 * clears mDirtyFlags under the lock. It then shows the retry button from the loading flag, sets
 * the status text and colour from the assignment's counts, and adds a divider decoration to the
 * list on a full refresh.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.home.ticketdetails.parts.TicketDetailsPartsViewModel;

import app.part.model.Part2;
import app.ticket.TicketAssignment;

import java.util.List;

public class PartsListBinding2 extends TicketDetailsBinding5  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // With no id-only views, mapBindings finds every view by its binding tag.
        sViewsWithIds = null;
    }

    /**
     * Bits are 0x1 for the view model, 0x2 for the loading flag, 0x4 for the parts field and 0x8
     * for a full refresh. The constructor replaces -1 with 0x8.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout mboundView0;

    public PartsListBinding2(
            @NonNull androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes,
                sViewsWithIds));
    }

    private PartsListBinding2(androidx.databinding.DataBindingComponent bindingComponent,
                              View root,
                              Object[] bindings) {
        // Three observable slots: 0 is the view model, 1 its loading flag and 2 its parts field.
        super(bindingComponent, root, 3
                , (android.widget.Button) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.retryButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.detailsList.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 lies inside masks 0xB, 0xD and 0x8, so every view update runs, including the
            // divider decoration.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 84 is the same id setViewModel reports through notifyPropertyChanged, and other ids
        // return false.
        if (84 == variableId) {
            setViewModel((com.jaldelin.fieldserviceapp.home.ticketdetails.parts.TicketDetailsPartsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // A whole-object change of the view model sets bit 0x1. Because 0x1 is in both 0xB
                // and 0xD, that one bit re-reads both the loading flag and the parts field.
                return onChangeViewModel((com.jaldelin.fieldserviceapp.home.ticketdetails.parts.TicketDetailsPartsViewModel) object, fieldId);
            case 1:
                return onChangeIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2:
                return onChangePartsList((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(com.jaldelin.fieldserviceapp.home.ticketdetails.parts.TicketDetailsPartsViewModel ViewModel, int fieldId) {
        // Property changes reported with any other field id return false here. Only field id 0
        // sets the bit and returns true to request a rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeIsLoading(androidx.databinding.ObservableBoolean IsLoading, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onChangePartsList(androidx.databinding.ObservableField<TicketAssignment> PartsList, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }

    public void setViewModel(@Nullable com.jaldelin.fieldserviceapp.home.ticketdetails.parts.TicketDetailsPartsViewModel ViewModel) {
        // Moves the slot 0 listener to the new view model. The nested observables are only
        // re-registered during executeBindings.
        updateRegistration(0, ViewModel);
        viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int statusTextViewAndroidColorRedViewAndroidColorDefaultTextColor = 0;
        TicketAssignment partsListValue = null;
        java.lang.String statusTextAndroidStringAssignedPartsContentDes = null;
        ObservableBoolean isLoadingValue = null;
        TicketDetailsPartsViewModel viewModel = this.viewModel;
        ObservableField<TicketAssignment> partsListValueAsField = null;
        List<Part2> partsListValueUsedItems = null;
        boolean isLoadingValueGetTrue = false;
        int viewModelPartsListValueUsedItemsSizeValueTotalCount = 0;
        int viewModelPartsListValueUsedItemsSizeValueUsedItemsSize = 0;

        // 0xF is the union of both inner masks. The inner checks split the work, so a loading
        // change alone skips the parts computation.
        if ((dirtyFlags & 0xFL) != 0) {

            if ((dirtyFlags & 0xBL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isLoading
                    isLoadingValue = viewModel.getLoadingState();
                }
                // Re-registered on each pass, so a view model that returns a new ObservableBoolean
                // is followed and the old one stops triggering rebinds. Passing null drops the
                // slot 1 listener.
                updateRegistration(1, isLoadingValue);

                if (isLoadingValue != null) {
                    // read viewModel.isLoading.get()
                    isLoadingValueGetTrue = isLoadingValue.get();
                }
            }
            if ((dirtyFlags & 0xDL) != 0) {

                if (viewModel != null) {
                    // read viewModel.partsList
                    partsListValueAsField = viewModel.getTicketField();
                }
                // Same for slot 2: the listener always follows the field the view model returns
                // now.
                updateRegistration(2, partsListValueAsField);


                if (partsListValueAsField != null) {
                    // read viewModel.partsList.get()
                    partsListValue = partsListValueAsField.get();
                }


                // A null field or value leaves the used-item count 0, the total 0 and the count
                // label null. The status text then becomes the assigned_parts string followed by
                // an empty string.
                if (partsListValue != null) {
                    // read viewModel.partsList.get().getUsedItems()
                    partsListValueUsedItems = partsListValue.getUsedItems();
                    // read viewModel.partsList.get().getTotalCount()
                    viewModelPartsListValueUsedItemsSizeValueTotalCount = partsListValue.getTotalCount();
                    // read viewModel.partsList.get().getCountLabel()
                    statusTextAndroidStringAssignedPartsContentDes = partsListValue.getCountLabel();
                }


                // read viewModel.partsList.get().getUsedItems() != null ? viewModel.partsList.get().getUsedItems().size() : 0
                viewModelPartsListValueUsedItemsSizeValueUsedItemsSize = (partsListValueUsedItems) != (null) ? partsListValueUsedItems.size() : 0;
                // read @string/assigned_parts + viewModel.partsList.get().getCountLabel()
                statusTextAndroidStringAssignedPartsContentDes = statusText.getResources().getString(R.string.assigned_parts) + (statusTextAndroidStringAssignedPartsContentDes != null ? statusTextAndroidStringAssignedPartsContentDes : "");
                // read viewModel.partsList.get().getUsedItems() != null ? viewModel.partsList.get().getUsedItems().size() : 0 == viewModel.partsList.get().getTotalCount()
                boolean statusTextValueAsStringBooleanTrueStatusTextValueAsStringBooleanFalse = (viewModelPartsListValueUsedItemsSizeValueUsedItemsSize) == (viewModelPartsListValueUsedItemsSizeValueTotalCount);
                // Example: 3 used items against a total of 5 differ, so R.color.red is chosen. 5
                // of 5, or a missing assignment (0 and 0), selects R.color.defaultTextColor.
                if((dirtyFlags & 0xDL) != 0) {
                    if(statusTextValueAsStringBooleanTrueStatusTextValueAsStringBooleanFalse) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // all used parts assigned ? @color/defaultTextColor : @color/red
                statusTextViewAndroidColorRedViewAndroidColorDefaultTextColor = statusTextValueAsStringBooleanTrueStatusTextValueAsStringBooleanFalse ? getColorFromResource(statusText, R.color.defaultTextColor) : getColorFromResource(statusText, R.color.red);
            }
        }
        // batch finished
        if ((dirtyFlags & 0xBL) != 0) {

            com.jaldelin.fieldserviceapp.util.BindingAdaptersKt.setVisible(this.retryButton, isLoadingValueGetTrue);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Only bit 0x8 triggers this, so it is called on the constructor's invalidateAll and
            // on any later invalidateAll, not on data changes.
            com.jaldelin.fieldserviceapp.util.BindingAdaptersKt.addDividerDecoration(this.detailsList, 1);
        }
        if ((dirtyFlags & 0xDL) != 0) {

            // Mask 0xD sets the text and colour together whenever the view model or its parts
            // field changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, statusTextAndroidStringAssignedPartsContentDes);
            this.statusText.setTextColor(statusTextViewAndroidColorRedViewAndroidColorDefaultTextColor);
        }
    }
}
