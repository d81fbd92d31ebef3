/*
 * Holds a web view and a progress bar, both reached by id under a relative layout root, plus a
 * PostFormViewModel stored by setState or by setVariable with id 92. Dirty bit 1 marks view model
 * changes seen through local field 0, and bit 2 marks a full invalidate. executeBindings clears
 * the mask without touching any view, so hasPendingBindings returns false after each pass.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.web.PostFormViewModel;

public class WebViewBinding2 extends WebViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The web view goes to slot 1 and the progress bar to slot 2, with the root in slot 0.
        sViewsWithIds.put(R.id.web_view, 1);
        sViewsWithIds.put(R.id.progress_bar, 2);
    }

    private final RelativeLayout rootLayout;

    private long mDirtyFlags = -1L;

    public WebViewBinding2(DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private WebViewBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local observable field, id 0, which onFieldChange passes to onChangeState.
        super(bindingComponent, root, 1
                , (ProgressBar) bindings[2]
                , (WebView) bindings[1]
        );
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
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
        if (localFieldId == 0) {
            return onChangeState((PostFormViewModel) object, fieldId);
        }

        return false;
    }

    private boolean onChangeState(PostFormViewModel object, int fieldId) {
        // Accepts only field id 0, which sets bit 1. Other field ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }

            return true;
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean isHandled = true;

        if (92 == variableId) {
            setState((PostFormViewModel) variable);
        } else {
            isHandled = false;
        }

        return isHandled;
    }

    /**
     * Keeps the view model without registering it or setting a dirty bit.
     */
    public void setState(PostFormViewModel state) {
        this.viewModel = state;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }

    }

}
