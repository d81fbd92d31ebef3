/*
 * Keeps the progress bar and the Group in opposite visibility, driven by the view model's
 * ObservableBoolean loading. Slot 0 observes the view model and slot 1 the loading flag; either
 * change sets a dirty bit, and setViewModel or invalidateAll also requests a rebind.
 * executeBindings then snapshots and clears the bits, rereads loading, re-registers slot 1 and
 * pushes both visibilities.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.signin.SignInViewModel;
import com.jaldelin.fieldserviceapp.util.BindingAdaptersKt;

public class SignInBindingImpl extends SignInBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id take slots 3 to 7; the scroll view, progress bar and group fill 0 to 2
        // through their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sign_in_logo, 3);
        sViewsWithIds.put(R.id.et_sign_in_username, 4);
        sViewsWithIds.put(R.id.et_sign_in_password, 5);
        sViewsWithIds.put(R.id.et_sign_in_token, 6);
        sViewsWithIds.put(R.id.login_button, 7);
    }
    // views
    private final ScrollView scrollView;

    public SignInBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SignInBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed slots: 0 for the view model and 1 for its loading flag.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (android.widget.Button) bindings[7]
            , (android.widget.ProgressBar) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            );
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        // Progress bar and group were located by tag, so their tags are cleared like the root's.
        this.progressBar.setTag(null);
        this.group.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the all bit; it falls inside the 0x7 mask, so the first pass sets both
                // visibilities.
                mDirtyFlags = 0x4L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((SignInViewModel) object, fieldId);
            case 1 :
                return onLoadingChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(SignInViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoadingChanged(ObservableBoolean Loading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // A flip of the registered loading flag sets bit 0x2 so the next pass rereads
                    // it.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 69 is the only one accepted; any other returns false.
        if (69 == variableId) {
            setViewModel((SignInViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(SignInViewModel ViewModel) {
        // Moves the slot-0 listener from any earlier view model to this one; null just drops it.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies with the same id 69 that setVariable accepts, then schedules a pass.
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under one lock means a change arriving mid-pass sets fresh bits
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SignInViewModel viewModel = mViewModel;
        ObservableBoolean loading = null;
        boolean loading_get = false;
        boolean loadingloading_getBoolean1 = false;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.loading
                    loading = viewModel.getLoading();
                }
                // Registering on every pass makes slot 1 follow whichever ObservableBoolean the
                // current model returns; null unregisters it.
                updateRegistration(1, loading);

                // A null view model or null flag leaves loading_get false, so the progress bar
                // gets false and the group true.
                if (loading != null) {
                    // read viewModel.loading.get()
                    loading_get = loading.get();
                }

                // read !viewModel.loading.get()
                loadingloading_getBoolean1 = !loading_get;
        }
        // Both views always receive opposite values: loading true yields (true, false) for
        // (progressBar, group), loading false yields (false, true).
        if ((dirtyFlags & 0x7L) != 0) {

                // read BindingAdaptersKt.setVisible(progressBar, viewModel.loading.get())
                BindingAdaptersKt.setVisible(this.progressBar, loading_get);
                // read BindingAdaptersKt.setVisible(group, !viewModel.loading.get())
                BindingAdaptersKt.setVisible(this.group, loadingloading_getBoolean1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.loading
        flag 2 (0x4L): all
    flag mapping end*/
}
