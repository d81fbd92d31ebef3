/*
 * Binds a van stock part to a row showing its part number, name and location through formatted
 * string resources, with a select button shown only when the part is selectable. setVanStockPart
 * or invalidateAll raises a dirty bit and schedules a rebind. executeBindings then builds all
 * three labels and sets the button's visibility. The click listener is created once in the
 * constructor and attached only on a full refresh; a click reads the current part and calls its
 * callback if a part is set.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.listeners.ClickListener;
import com.jaldelin.fieldserviceapp.home.ticketdetails.parts.vanstock.VanStockPartWrapper;

public class VanStockPartBinding2 extends VanStockPartBinding implements ClickListener.ClickCallback{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickCallback;

    public VanStockPartBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are mapped: 0 the root, 1 to 3 the part number, name and location texts, and
        // 4 the select button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private VanStockPartBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.selectButton.setTag(null);
        this.partNumberText.setTag(null);
        this.nameText.setTag(null);
        this.locationText.setTag(null);


        setRootTag(root);
        // listeners
        clickCallback = new ClickListener(this, 1);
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
        synchronized(this) {
                // Bit 0x2 is set only here; besides the 0x3 checks, executeBindings tests it alone
                // to attach the click listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object , int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Only variable id 91 is accepted; other ids return false.
            if (91 == variableId) {
                setVanStockPart((VanStockPartWrapper) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setVanStockPart(@Nullable VanStockPartWrapper part) {
        this.part = part;
        synchronized(this) {
            // Bit 0x1 marks the part as changed, so the next executeBindings rebuilds labels and
            // visibility but does not reattach the listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // part
        VanStockPartWrapper part = this.part;
        // part != null
        boolean partJavaLangObjectNull = false;



        // The part was copied into a local, so the null check and the callback use the same object
        // even if setVanStockPart runs between them; the source id is not consulted.
        partJavaLangObjectNull = (part) != (null);
        if (partJavaLangObjectNull) {




            part.invokeCallback();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String partPartNumber = null;
        VanStockPartWrapper part = this.part;
        java.lang.String partName = null;
        boolean partIsSelectable = false;
        java.lang.String partSku = null;
        java.lang.String partSkuOrEmpty = null;
        java.lang.String partNumberLabel = null;
        java.lang.String nameLabel = null;
        java.lang.String locationLabel = null;
        boolean partSkuNotNull = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // Labels are built even when the part is null, with null passed as the format
                // argument for the part number and name.
                if (part != null) {
                    // read part.partNumber
                    partPartNumber = part.getPartNumber();
                    // read part.name
                    partName = part.getName();
                    // read part.selectable
                    partIsSelectable = part.isSelectable();
                    // read part.sku
                    partSku = part.getSku();
                }


                // read van_stock_added_part_article_number formatted with part.partNumber
                partNumberLabel = this.partNumberText.getResources().getString(R.string.van_stock_added_part_article_number, partPartNumber);
                // read van_stock_added_part_description formatted with part.name
                nameLabel = this.nameText.getResources().getString(R.string.van_stock_added_part_description, partName);
                // read part.sku != null
                partSkuNotNull = (partSku) != (null);
            if((dirtyFlags & 0x3L) != 0) {
                // 0x8 marks a present sku and 0x4 an absent one; neither bit is read again in this
                // method.
                if(partSkuNotNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

        // A missing sku becomes the empty string, so the location format always receives a
        // non-null argument: for a null sku it gets "".
        if ((dirtyFlags & 0x3L) != 0) {

                // read part.sku != null ? part.sku : ""
                partSkuOrEmpty = partSkuNotNull ? partSku : "";
                // read van_stock_added_part_location formatted with the sku
                locationLabel = this.locationText.getResources().getString(R.string.van_stock_added_part_location, partSkuOrEmpty);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // setVisible gets false whenever the part is null, since partIsSelectable keeps its
            // default.
            com.jaldelin.fieldserviceapp.util.BindingAdaptersKt.setVisible(this.selectButton, partIsSelectable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.partNumberText, partNumberLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, nameLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationText, locationLabel);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The listener is attached only when 0x2 is set, so a plain part change does not
            // reattach it.
            this.selectButton.setOnClickListener(clickCallback);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
