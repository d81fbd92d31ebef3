/*
 * Fills a five-line details panel from a Part2: summary, headline, used carrier name, return date
 * and position line. setPartDetails, or setVariable with id 48, stores the part, sets dirty bit 1
 * and requests a rebind, while invalidateAll sets bit 2. executeBindings swaps the mask for zero
 * under lock and reads every value from the part once. If bit 1 or 2 was set, it writes those
 * values to the text views through text adapters. Bits 4 and 8 live only in the local copy of the
 * mask during one pass and record whether a carrier was present.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jaldelin.applicationservice.domain.part.configuration.Carrier;
import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.util.BindingAdaptersKt;
import app.core.util.DateUtilsKt;
import app.part.model.Part2;

public class PartCarrierBinding extends PartDetailsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There are no views reached by id only. The root detailsLayout and all five text views are bound.
     */
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * All bits start set, so the first pass binds everything. The mask is cleared to zero at the
     * start of each executeBindings.
     */
    private long mDirtyFlags = -1L;

    public PartCarrierBinding(DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    /**
     * Slot 0 is the root layout and slots 1 to 5 are the text views, passed in the order the
     * parent constructor takes them.
     */
    private PartCarrierBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
        );
        detailsLayout.setTag(null);
        firstDetail.setTag(null);
        secondDetail.setTag(null);
        thirdDetail.setTag(null);
        fourthDetail.setTag(null);
        fifthDetail.setTag(null);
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
            mDirtyFlags = 2;
        }

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean isHandled = true;

        if (48 == variableId) {
            setPartDetails((Part2) variable);
        } else {
            isHandled = false;
        }

        return isHandled;
    }

    @Override
    public void setPartDetails(Part2 partDetails) {
        this.partDetails = partDetails;

        synchronized (this) {
            mDirtyFlags |= 1L;
        }

        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        String partDetailsStatusDate = null;
        boolean partDetailsUsedCarrierNotNull = false;
        String partDetailsStatusDateToCompactTime = null;
        String partDetailsPositionLine = null;
        String partDetailsSummary = null;
        Carrier partDetailsUsedCarrier = null;
        long dirtyFlags;
        String partDetailsUsedCarrierName = null;
        String partDetailsHeadline = null;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        Part2 partDetails = this.partDetails;

        if ((dirtyFlags & 3) != 0) {
            // With a null part every value stays null. toCompactTime is still called with the null
            // date, and the carrier flag ends up false.
            if (partDetails != null) {
                partDetailsUsedCarrier = partDetails.getUsedCarrier();
                partDetailsHeadline = partDetails.getHeadline();
                partDetailsSummary = partDetails.getSummary();
                partDetailsPositionLine = partDetails.getPositionLine();
                partDetailsStatusDate = partDetails.getStatusDate();
            }

            partDetailsUsedCarrierNotNull = partDetailsUsedCarrier != null;
            partDetailsStatusDateToCompactTime = DateUtilsKt.toCompactTime(partDetailsStatusDate);

            // bit 8: a carrier is set, bit 4: no carrier
            if ((dirtyFlags & 3) != 0) {
                // Records which carrier branch applies in the local mask so the name is fetched
                // only when needed. A part with a carrier sets bit 8, one without sets bit 4.
                if (partDetailsUsedCarrierNotNull) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
        }

        // Only the carrier-present branch reads the name. Otherwise the name stays null.
        if ((dirtyFlags & 8) != 0) {
            if (partDetailsUsedCarrier != null) {
                partDetailsUsedCarrierName = partDetailsUsedCarrier.getName();
            }
        }

        if ((dirtyFlags & 3) != 0) {
            // firstDetail gets the summary twice: first through the standard text adapter, then
            // through setTextOrHide. The second call runs last, so its effect on the view is what
            // remains.
            TextViewBindingAdapter.setText(firstDetail, partDetailsSummary);
            BindingAdaptersKt.setTextOrHide(firstDetail, partDetailsSummary);
            // When there is no carrier the ternary passes null in place of a name, paired with the
            // channel_used label.
            BindingAdaptersKt.setLabeledText(secondDetail, R.string.channel_used, partDetailsUsedCarrierNotNull ? partDetailsUsedCarrierName : null);
            TextViewBindingAdapter.setText(thirdDetail, partDetailsHeadline);
            // The return date is shown in the compact form from toCompactTime, under the
            // part_returned label.
            BindingAdaptersKt.setLabeledText(fourthDetail, R.string.part_returned, partDetailsStatusDateToCompactTime);
            TextViewBindingAdapter.setText(fifthDetail, partDetailsPositionLine);
        }
    }

}
