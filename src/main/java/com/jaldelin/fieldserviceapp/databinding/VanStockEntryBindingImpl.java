/*
 * Binds one van-stock part row from a VanStockPartViewModel: part number, description, a
 * unit-based entry text, a location text, and an availability marker made of an icon, a caption
 * and a separator background. Unlike the other rows, this one observes its model. setViewModel
 * registers the model as observed field 0, so a change notification reaches onFieldChange, which
 * sets bit 0x1 and lets a rebind follow. executeBindings takes and clears the dirty bits under the
 * lock and, on bit 0x1 or the invalidation bit 0x2, recomputes and writes every value.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.stock.VanStockPartViewModel;

public class VanStockEntryBindingImpl extends ContactBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // This view has no binding expression, so mapBindings finds it by id and places it at
        // index 7; the constructor passes it on as a plain View.
        sViewsWithIds.put(R.id.top_description_background, 7);
    }
    private long dirtyFlags = -1;
    private final ConstraintLayout mboundView0;

    public VanStockEntryBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private VanStockEntryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, which setViewModel fills through
        // updateRegistration(0, …).
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (View) bindings[7]
            , (View) bindings[3]
            );
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        this.fourthText.setTag(null);
        this.firstDivider.setTag(null);
        // The root layout at slot 0 is not given to the parent, so it is kept in this class's own
        // field.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.secondDivider.setTag(null);
        this.secondSeparator.setTag(null);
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
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (89 == variableId) {
            setViewModel((VanStockPartViewModel) variable);
        }
        else  {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(VanStockPartViewModel viewModel) {
        // Registering before storing the model moves the observer from the old model to the new
        // one; passing null only removes the old registration.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        VanStockPartViewModel viewModel = this.mViewModel;
        String viewModelPartNumber;
        String viewModelDescription;
        String viewModelLocation;
        Drawable viewModelAvailableIcon;
        int dividerBackgroundResource;
        String stringVisibility;
        String entryIdText;
        boolean viewModelHasLocation;

        if ((dirtyFlags & 0x3L) != 0) {
            boolean viewModelAvailable;
            String viewModelUnit;
            if (viewModel != null) {
                viewModelDescription = viewModel.getDescription();
                viewModelAvailable = viewModel.isAvailable();
                viewModelPartNumber = viewModel.getPartNumber();
                viewModelUnit = viewModel.getUnit();
                viewModelLocation = viewModel.getLocation();
            } else {
                viewModelLocation = null;
                viewModelDescription = null;
                viewModelAvailable = false;
                viewModelPartNumber = null;
                viewModelUnit = null;
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelAvailable) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
            }
            // Available parts get a check icon, an empty caption and the lightGrey colour
            // resource. Unavailable parts get no icon, the unconfirmed caption and a ripple
            // drawable. Both choices are resource ids handed to setBackgroundResource.
            viewModelAvailableIcon = viewModelAvailable ? AppCompatResources.getDrawable(secondDivider.getContext(), R.drawable.ic_outline_check_24px) : null;
            dividerBackgroundResource = viewModelAvailable ? R.color.lightGrey : R.drawable.ripple_on_light_gray_stripped;
            stringVisibility = viewModelAvailable ? "" : secondDivider.getResources().getString(R.string.van_stock_unconfirmed);
            // The unit is the only argument of the entry-id template; a null model passes null.
            entryIdText = fourthText.getResources().getString(R.string.van_stock_entry_id_format, viewModelUnit);
            // Only a null location counts as missing; an empty string is kept and shown as is.
            viewModelHasLocation = viewModelLocation != null;
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelHasLocation) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        } else {
            viewModelLocation = null;
            entryIdText = null;
            viewModelHasLocation = false;
            viewModelDescription = null;
            stringVisibility = null;
            viewModelAvailableIcon = null;
            dividerBackgroundResource = 0;
            viewModelPartNumber = null;
        }
        String locationText;
        if ((dirtyFlags & 0x3L) != 0) {
            // A missing location becomes an empty string, so the location template always gets a
            // non-null argument.
            String location = viewModelHasLocation ? viewModelLocation : "";
            locationText = firstDivider.getResources().getString(R.string.van_stock_location_format, location);
        } else {
            locationText = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.secondText, viewModelPartNumber);
            TextViewBindingAdapter.setText(this.thirdText, viewModelDescription);
            TextViewBindingAdapter.setText(this.fourthText, entryIdText);
            TextViewBindingAdapter.setText(this.firstDivider, locationText);
            TextViewBindingAdapter.setDrawableTop(this.secondDivider, viewModelAvailableIcon);
            TextViewBindingAdapter.setText(this.secondDivider, stringVisibility);
            // All seven outputs are written together, so a change to one model property rewrites
            // the whole row.
            this.secondSeparator.setBackgroundResource(dividerBackgroundResource);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the view model, is observed; a change on any other slot reports nothing.
        switch (localFieldId) {
            case 0 :
                return onStockChanged((VanStockPartViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onStockChanged(VanStockPartViewModel viewModel, int fieldId) {
        switch (fieldId) {
            // Only the all-properties notification marks the row dirty and returns true, which
            // lets ViewDataBinding schedule a rebind; a notification for a single named property
            // returns false and leaves the row as it is.
            case com.jaldelin.fieldserviceapp.BR._all: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
}
