/*
 * Binds one Part2 item to a list row, writing its title, status and date into three text views.
 * The inflated views are handed to the base class fields. Changes are tracked in a two-bit dirty
 * mask: setItem sets bit 0x1 and invalidateAll sets bit 0x2, and each asks for a rebind.
 * executeBindings reads and clears the mask under the object's lock, then updates the views from
 * that snapshot. A change that arrives while views are being updated is therefore kept for the
 * next pass.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.part.model.Part2;
import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.util.BindingAdaptersKt;

public class PartItemReceivedBinding extends com.jaldelin.fieldserviceapp.databinding.TicketItemBaseBinding {

    /**
     * No layouts are included, so there are no extra slots for included bindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the IDs of views that have no bound expression to slots 4 to 9 of the bindings array.
     * Slots 0 to 3 hold the root and the three bound text views.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.separatorHorizontal, 4);
        sViewsWithIds.put(R.id.separatorVertical, 5);
        sViewsWithIds.put(R.id.part_surface, 6);
        sViewsWithIds.put(R.id.item_part_received_container, 7);
        sViewsWithIds.put(R.id.textView_partItem_isReceived, 8);
        sViewsWithIds.put(R.id.image_view_part_item_isReceived, 9);
    }

    public PartItemReceivedBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The array has 10 slots, one for each index used by the private constructor below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PartItemReceivedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are registered, which is why onFieldChange can always
        // return false. The casts must follow the order of the base constructor's parameters.
        super(bindingComponent, root, 0
            , (ImageView) bindings[9]
            , (LinearLayout) bindings[7]
            , (ConstraintLayout) bindings[0]
            , (View) bindings[6]
            , (View) bindings[4]
            , (View) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[8]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        // Clears the tags that mapBindings used to locate these views, so the views carry no
        // leftover tag.
        this.layoutMain.setTag(null);
        this.textViewItemTitle.setTag(null);
        this.textViewTicketStatus.setTag(null);
        this.textViewTicketStatusData.setTag(null);
        // Links the root view to this binding so that the data binding library can find the
        // binding from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces a full refresh, because executeBindings tests mask 0x3 and treats
                // an invalidate the same as a new item.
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
        // 48 is the same ID that setItem passes to notifyPropertyChanged. Any other ID returns
        // false, so the caller knows the variable was not taken.
        if (48 == variableId) {
            setItem((Part2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@androidx.annotation.Nullable Part2 Item) {
        // The item is not registered for observation, so changes made later inside the Part2
        // object show up only after setItem is called again or the binding is invalidated.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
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
            // Taking a snapshot and zeroing the mask inside the lock means a concurrent setItem
            // either lands in this pass or sets a fresh bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Part2 item = this.mItem;
        String itemStatus = null;
        String itemTitle = null;
        String itemDate = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item all three strings stay null, and the three text views are set
                // to null text.
                if (item != null) {
                    // read item.date
                    itemDate = item.getDate();
                    // read item.status
                    itemStatus = item.getStatus().name();
                    // read item.title
                    itemTitle = item.getTitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.textViewItemTitle, itemTitle);
            // This call runs after the plain setText on the same view, so whatever it does to
            // textViewItemTitle is applied last.
            BindingAdaptersKt.setTextOrHide(this.textViewItemTitle, itemTitle);
            TextViewBindingAdapter.setText(this.textViewTicketStatus, itemStatus);
            TextViewBindingAdapter.setText(this.textViewTicketStatusData, itemDate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
      flag mapping end*/
}
