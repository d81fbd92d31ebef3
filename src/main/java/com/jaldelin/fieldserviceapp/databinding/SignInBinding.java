/*
 * Concrete sign-in binding that shows either a progress bar or a view group, driven by the
 * SignInViewModel's loading flag. setModel registers the model in observer slot 0 and
 * executeBindings registers its ObservableBoolean in slot 1. A notification on either sets dirty
 * bit 1 or 2 through onFieldChange, bit 4 marks a full invalidation, and any set bit makes
 * executeBindings recompute both visibilities.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.signin.SignInViewModel;
import com.jaldelin.fieldserviceapp.util.BindingAdaptersKt;

public class SignInBinding extends SignInBindingBase {

    private static final ViewDataBinding.IncludedLayouts includedViews = null;
    private static final SparseIntArray viewsWithIds;

    static {
        // Maps the layout ids to binding-array slots 3 to 6; slots 0 to 2 (root, progress bar,
        // group) are not in this table and are located by mapBindings from the layout itself.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.sign_in_logo, 3);
        viewsWithIds.put(R.id.et_sign_in_username, 4);
        viewsWithIds.put(R.id.et_sign_in_password, 5);
        viewsWithIds.put(R.id.login_button, 6);
    }

    private final ScrollView rootLayout;
    private long dirtyFlags = -1L;

    public SignInBinding(DataBindingComponent bindingComponent, View root) {

        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 7, includedViews, viewsWithIds));
    }

    private SignInBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // Views reach the base constructor by position: slot 5 (the password id) first, then null,
        // then slots 4, 6, 1, 2 and 3. The count 2 matches the two observer slots used below.
        super(bindingComponent, root, 2
                , (EditText) bindings[5]
                , null
                , (EditText) bindings[4]
                , (Button) bindings[6]
                , (ProgressBar) bindings[1]
                , (Group) bindings[2]
                , (AppCompatImageView) bindings[3]
        );

        this.rootLayout = (ScrollView) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        this.group.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onChangeModel(SignInViewModel model, int fieldId) {

        // Only field id 0, a change of the whole object, marks the model dirty; a notification for
        // a single property returns false and triggers no rebind.
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            dirtyFlags |= 1L;
        }

        return true;
    }

    private boolean onChangeLoading(ObservableBoolean loading, int fieldId) {

        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            dirtyFlags |= 2L;
        }

        return true;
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
            dirtyFlags = 4L;
        }

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        switch (localFieldId) {

            case 0:
                return onChangeModel((SignInViewModel) object, fieldId);

            case 1:
                return onChangeLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        boolean variableSet = true;
        if (69 == variableId) {

            setModel((SignInViewModel) variable);
        } else {

            variableSet = false;
        }

        return variableSet;
    }

    public void setModel(SignInViewModel Model) {

        // Registering slot 0 makes later notifications from this model reach onChangeModel;
        // passing null drops the old listener.
        updateRegistration(0, Model);

        this.mViewModel = Model;

        synchronized (this) {
            dirtyFlags |= 1L;
        }

        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags;
        synchronized (this) {

            // Reads and clears the flags under the lock, so a change that arrives while views are
            // being updated sets new bits and schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        final SignInViewModel model = this.mViewModel;

        ObservableBoolean loading = null;
        boolean loadingGet = false;
        boolean visible = false;

        if((dirtyFlags & 7L) != 0) {

            if (model != null) {

                loading = model.getLoading();
            }

            // Slot 1 is moved to whichever loading observable the current model returns, so only
            // that observable's changes set bit 2.
            updateRegistration(1, loading);

            loadingGet = loading != null ? loading.get() : false;
            visible = !loadingGet;
        }

        if((dirtyFlags & 7L) != 0) {

            // Example: with no model, loading is null and loadingGet false, so setVisible gets
            // false for the progress bar and true for the group; loading true reverses both.
            BindingAdaptersKt.setVisible(progressBar, loadingGet);
            BindingAdaptersKt.setVisible(group, visible);
        }
    }
}
