/*
 * Concrete binding that writes a UsedPartData's article number and description into two text
 * views. setDetail stores the detail and sets dirty bit 1, invalidateAll sets bit 2, and
 * executeBindings reruns on either bit, formatting the number through a string resource. The
 * detail is not registered as an observable, so later changes inside it show only after another
 * setDetail or invalidateAll.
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

public class UsedPartArticleBinding extends SignOffDetailBindingBase {

    private static final ViewDataBinding.IncludedLayouts includedViews = null;
    private static final SparseIntArray viewsWithIds = null;

    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1;

    public UsedPartArticleBinding(DataBindingComponent bindingComponent, View root) {

        // Three slots with no id table: slot 0 is the root layout, and slots 1 and 2 are the two
        // text views passed to the base class.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 3, includedViews, viewsWithIds));
    }

    private UsedPartArticleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            dirtyFlags = 2;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        boolean variableSet = true;
        if (88 == variableId) {

            setDetail((UsedPartData) variable);
        } else {

            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setDetail(UsedPartData Detail) {

        // No updateRegistration here, in line with the 0 observer count given to the base class
        // and an onFieldChange that always returns false.
        this.mDetail = Detail;

        synchronized (this) {
            dirtyFlags |= 1L;
        }

        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags;
        synchronized (this) {

            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        final UsedPartData detail = this.mDetail;

        String text1 = null;
        String articleNumber = null;
        String articleDescription = null;

        // Mask 3 covers bit 1 (new detail) and bit 2 (full invalidation), so both cases rebuild
        // both texts.
        if((dirtyFlags & 3L) != 0) {

            if(detail != null) {

                articleNumber = detail.getArticleNumber();
                articleDescription = detail.getDescription();
            }

            // The article number goes into the used_parts_artikel_nr resource as its format
            // argument; with a null detail both the number and the description stay null.
            text1 = this.firstText.getResources().getString(R.string.used_parts_artikel_nr, articleNumber);
        }

        if((dirtyFlags & 3L) != 0) {

            TextViewBindingAdapter.setText(this.firstText, text1);
            TextViewBindingAdapter.setText(this.secondText, articleDescription);
        }
    }
}
