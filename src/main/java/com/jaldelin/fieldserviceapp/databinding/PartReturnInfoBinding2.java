/*
 * Shows a PartReturnInfo as three labeled lines: article number, order number and stock entry id.
 * setPartReturnInfo, or setVariable with id 42, keeps the object, sets dirty bit 1 and requests a
 * rebind, while invalidateAll sets bit 2. executeBindings swaps the mask for zero under lock. When
 * either bit is set, it builds the label strings and writes each one to its text view. It then
 * calls setTextOrHide on the same view with the raw value.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jaldelin.fieldserviceapp.home.parts.management.PartReturnInfo;
import com.jaldelin.fieldserviceapp.util.BindingAdaptersKt;

public class PartReturnInfoBinding2 extends PartReturnInfoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public PartReturnInfoBinding2(DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    /**
     * Slot 0 is the root constraint layout, which is kept in this class's own field. Slots 1 to 3
     * are the three text views.
     */
    private PartReturnInfoBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
        );
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        firstInfo.setTag(null);
        secondInfo.setTag(null);
        thirdInfo.setTag(null);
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

        if (42 == variableId) {
            setPartReturnInfo((PartReturnInfo) variable);
        } else {
            isHandled = false;
        }

        return isHandled;
    }

    @Override
    public void setPartReturnInfo(PartReturnInfo partReturnInfo) {
        this.partReturnInfo = partReturnInfo;

        synchronized (this) {
            mDirtyFlags |= 1L;
        }

        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        String partReturnInfoArtikelNumberToStringCombined = null;
        String gsemNumberText = null;
        String partReturnInfoGsemPartOrderNumberToStringCombined = null;
        String stockEntryIdText = null;
        String partReturnInfoGsemPartOrderNumber = null;
        String partReturnInfoArtikelNumber = null;
        long dirtyFlags;
        Long partReturnInfoStockEntryId = null;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        PartReturnInfo partReturnInfo = this.partReturnInfo;

        if ((dirtyFlags & 3) != 0) {
            // A null info object leaves all three raw values null.
            if (partReturnInfo != null) {
                partReturnInfoArtikelNumber = partReturnInfo.getArtikelNumber();
                partReturnInfoGsemPartOrderNumber = partReturnInfo.getGsemPartOrderNumber();
                partReturnInfoStockEntryId = partReturnInfo.getStockEntryId();
            }

            // Java string concatenation renders a null as the text "null", so a missing article
            // number builds "article number: null". setTextOrHide then receives the raw value, not
            // this string.
            partReturnInfoArtikelNumberToStringCombined = "article number: " + partReturnInfoArtikelNumber;
            partReturnInfoGsemPartOrderNumberToStringCombined = "order number: " + partReturnInfoGsemPartOrderNumber;
            gsemNumberText = "entryId: " + partReturnInfoStockEntryId;

            // The Long id becomes text only when present, and a null id stays null. For example,
            // id 57 gives "57" here, while the label line reads "entryId: 57".
            stockEntryIdText = partReturnInfoStockEntryId == null ? null : partReturnInfoStockEntryId.toString();
        }

        if ((dirtyFlags & 3) != 0) {
            // Each view first receives its label string and then the raw value through
            // setTextOrHide. That second call is the last one made on each view.
            TextViewBindingAdapter.setText(firstInfo, partReturnInfoArtikelNumberToStringCombined);
            BindingAdaptersKt.setTextOrHide(firstInfo, partReturnInfoArtikelNumber);
            TextViewBindingAdapter.setText(secondInfo, partReturnInfoGsemPartOrderNumberToStringCombined);
            BindingAdaptersKt.setTextOrHide(secondInfo, partReturnInfoGsemPartOrderNumber);
            TextViewBindingAdapter.setText(thirdInfo, gsemNumberText);
            BindingAdaptersKt.setTextOrHide(thirdInfo, stockEntryIdText);
        }
    }

}
