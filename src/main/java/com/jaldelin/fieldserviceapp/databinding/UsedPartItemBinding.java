/*
 * Binds one UsedPartData item to a row of three text views. titleText shows the article number
 * formatted with R.string.used_parts_artikel_nr, subtitleText shows the description, and
 * detailText shows the name. setItem stores the item and sets bit 0x1, and invalidateAll sets bit
 * 0x2. executeBindings snapshots and clears the mask under the lock, then rewrites all three
 * views. The item is not observed, so changes made inside it show only after setItem is called
 * again.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.signoff.detail.UsedPartData;

public class UsedPartItemBinding extends com.jaldelin.fieldserviceapp.databinding.SignoffItemBaseBinding {
    /**
     * Neither array is needed: every view is found through its binding tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @androidx.annotation.NonNull
    private final ConstraintLayout mboundView0;

    public UsedPartItemBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The four slots are: 0 root, 1 detailText, 2 subtitleText, 3 titleText.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private UsedPartItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means nothing is observed. The slots are passed in reverse to match the order of
        // the base constructor's parameters.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[1]
            );
        // This class keeps the root layout itself, because the base class has no field for it.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.detailText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 87 is the same ID that setItem passes to notifyPropertyChanged. Any other ID returns
        // false.
        if (87 == variableId) {
            setItem((UsedPartData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@androidx.annotation.Nullable UsedPartData Item) {
        // No observer is registered, so only setItem or invalidateAll can trigger a rebind.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(87);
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
        String mItemName = null;
        UsedPartData mItem = this.mItem;
        String mItemDescription = null;
        String mItemArticleNumber = null;
        String titleTextResourcesGetString = null;

        // Either bit 0x1 or bit 0x2 recomputes all three values.
        if ((dirtyFlags & 0x3L) != 0) {

                // For a null item the strings stay null, but getString still runs, with a null
                // format argument.
                if (mItem != null) {
                    // read item.name
                    mItemName = mItem.getName();
                    // read item.articleNumber
                    mItemArticleNumber = mItem.getArticleNumber();
                    // read item.description
                    mItemDescription = mItem.getDescription();
                }


                    // read titleText.getResources().getString(R.string.used_parts_artikel_nr, item.articleNumber)
                    titleTextResourcesGetString = titleText.getResources().getString(R.string.used_parts_artikel_nr, mItemArticleNumber);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // All three views are rewritten together, because a single dirty bit covers the whole
            // item.
            TextViewBindingAdapter.setText(this.titleText, titleTextResourcesGetString);
            TextViewBindingAdapter.setText(this.subtitleText, mItemDescription);
            TextViewBindingAdapter.setText(this.detailText, mItemName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
      flag mapping end*/
}
