/*
 * Binds a kotlin Pair to a two-text row: the first element is a string resource id shown in
 * keyText, and the second is literal text shown in valueText. setViewModel stores the pair, marks
 * bit 0x1 dirty and asks for a rebind. executeBindings later reads and clears the flags under the
 * lock and pushes both values to the views. invalidateAll sets bit 0x2 so that a full refresh runs
 * even when no model has been set.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PairTextBinding2 extends PairTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout mboundView0;
    /**
     * Bit 0x1 means the model changed and bit 0x2 means a full invalidate. executeBindings updates
     * the views when either bit is set.
     */
    private long mDirtyFlags = -1L;

    public PairTextBinding2(DataBindingComponent bindingComponent, View root) {
        // Three views are mapped: index 0 is the LinearLayout root, 1 is the key text and 2 is the
        // value text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PairTextBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[2]
        );
        // The tags that mapBindings used to find these views are cleared once the views are
        // captured.
        this.keyText.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 2 instead of OR-ing drops a pending 0x1, but the 0x3 mask in
                // executeBindings still refreshes every view.
                mDirtyFlags = 2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 63 is the id that setViewModel notifies with. Any other id leaves state untouched and
        // returns false, so a caller can tell the variable was not applied.
        if (63 == variableId) {
            setViewModel((kotlin.Pair<Integer, String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(kotlin.Pair<Integer, String> ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // OR-ing keeps a pending invalidate bit 0x2 if one is already set.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding learn that variable 63 changed before the rebind is scheduled.
        notifyPropertyChanged(63);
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
        java.lang.String viewModelText = null;
        int viewModelTextRes = 0;
        // Read once so that both texts come from the same pair reference.
        kotlin.Pair<java.lang.Integer, java.lang.String> viewModel = this.viewModel;
        java.lang.Integer viewModelTextResBoxed = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    viewModelText = viewModel.getSecond();
                    viewModelTextResBoxed = viewModel.getFirst();
                }
                // safeUnbox turns a null Integer into 0; this happens when the pair is null or its
                // first element is null.
                viewModelTextRes = ViewDataBinding.safeUnbox(viewModelTextResBoxed);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A resource id of 0 is treated as no label and clears keyText, because setText(int)
            // with 0 would throw a resource-not-found error. Example: Pair(0, "abc") leaves
            // keyText empty and shows "abc" in valueText.
            if (viewModelTextRes != 0) {
                this.keyText.setText(viewModelTextRes);
            } else {
                this.keyText.setText((CharSequence) null);
            }
            // The adapter skips the update when the text equals what is shown, and a null second
            // element clears valueText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, viewModelText);
        }
    }
}
