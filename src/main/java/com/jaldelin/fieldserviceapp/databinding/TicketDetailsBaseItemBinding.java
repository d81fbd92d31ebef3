/*
 * Concrete binding for one ticket-details row that shows a DetailsBaseModel in four labels.
 * setDetailsModel stores the model and sets bit 0x1. executeBindings reads the model's
 * description, subtitle, title, footer and type, writes the texts, and uses the type to choose
 * bold style and visibility. The model itself is not observed, so only a new setDetailsModel call
 * or invalidateAll refreshes the row.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.home.ticketdetails.ticketdetailsbase.DetailsBaseModel;
import com.jaldelin.fieldserviceapp.home.ticketdetails.ticketdetailsbase.DetailsBaseType;

public class TicketDetailsBaseItemBinding extends TicketDetailsBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The separator has no bound expression, so mapBindings finds it by id and puts it at slot
        // 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_ticketDetailsBaseItem_separator, 5);
    }

    /**
     * Bits are 0x1 for the model and 0x2 for a full refresh. The constructor's invalidateAll
     * replaces -1 with 0x2.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout mboundView0;

    public TicketDetailsBaseItemBinding(
            @NonNull androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes,
                sViewsWithIds));
    }

    private TicketDetailsBaseItemBinding(androidx.databinding.DataBindingComponent bindingComponent,
                                         View root,
                                         Object[] bindings) {
        // Zero observable slots: nothing is registered, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.view.View) bindings[5]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.firstLabel.setTag(null);
        this.secondLabel.setTag(null);
        this.thirdLabel.setTag(null);
        this.fourthLabel.setTag(null);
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
            // 0x2 falls in mask 0x3, so all label updates run on the next pass.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 19 matches the id setDetailsModel passes to notifyPropertyChanged, and other ids return
        // false.
        if (19 == variableId) {
            setDetailsModel((DetailsBaseModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setDetailsModel(@Nullable DetailsBaseModel DetailsModel) {
        detailsModel = DetailsModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the mask together under the lock keeps a concurrent setDetailsModel
        // from being lost, because it sets a new bit and requests another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String detailsModelFooter = null;
        java.lang.String detailsModelTitle = null;
        boolean detailsModelTypeDeviceHistory = false;
        java.lang.String detailsModelDescription = null;
        DetailsBaseType detailsModelType = null;
        boolean detailsModelTypeInfos = false;
        DetailsBaseModel detailsModel = this.detailsModel;
        java.lang.String detailsModelSubtitle = null;

        // Mask 0x3 covers a new model or a full refresh, and both the reads and the writes below
        // use it.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every text stays null and the type stays null, so both type
                // checks below are false.
                if (detailsModel != null) {
                    // read detailsModel.getFooter()
                    detailsModelFooter = detailsModel.getFooter();
                    // read detailsModel.getTitle()
                    detailsModelTitle = detailsModel.getTitle();
                    // read detailsModel.getType()
                    detailsModelType = detailsModel.getType();
                    // read detailsModel.getSubtitle()
                    detailsModelSubtitle = detailsModel.getSubtitle();
                    // read detailsModel.getDescription()
                    detailsModelDescription = detailsModel.getDescription();
                }


                // read detailsModel.getType() == DetailsBaseType.Infos
                detailsModelTypeInfos = (detailsModelType) == (DetailsBaseType.Infos);
                // read detailsModel.getType() == DetailsBaseType.DeviceHistory
                detailsModelTypeDeviceHistory = (detailsModelType) == (DetailsBaseType.DeviceHistory);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: type Infos passes true to setVisible and setBoldStyle for the second label,
            // true to setBoldStyle for the third, and false to setVisible for the fourth.
            // DeviceHistory reverses each of these, and any other type passes false to all four
            // calls.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstLabel, detailsModelDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondLabel, detailsModelSubtitle);
            com.jaldelin.fieldserviceapp.util.BindingAdaptersKt.setBoldStyle(this.secondLabel, detailsModelTypeInfos);
            com.jaldelin.fieldserviceapp.util.BindingAdaptersKt.setVisible(this.secondLabel, detailsModelTypeInfos);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdLabel, detailsModelTitle);
            com.jaldelin.fieldserviceapp.util.BindingAdaptersKt.setBoldStyle(this.thirdLabel, detailsModelTypeInfos);
            // The footer text is written even when the fourth label is passed false for
            // visibility.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fourthLabel, detailsModelFooter);
            com.jaldelin.fieldserviceapp.util.BindingAdaptersKt.setVisible(this.fourthLabel, detailsModelTypeDeviceHistory);
        }
    }
}
