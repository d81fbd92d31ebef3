/*
 * Fills the settings screen from a SettingsMainViewModel. setViewModel stores the model and sets
 * bit 0x01, and invalidateAll sets 0x04. executeBindings then puts the version and user name into
 * two text views and makes actionButton clickable from the LiveData returned by
 * getShowLogoutDialog. That LiveData is registered in slot 1 on each pass, and its changes set bit
 * 0x02, which reruns only the clickable update. Masks choose the work: 0x05 for the texts and 0x07
 * for the button.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldelin.fieldserviceapp.BR;
import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.settings2.SettingsMainViewModel;

@SuppressWarnings("unused")
public class SettingsMainFragmentBinding extends PartListBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Indices 4 to 7 are found by id only. Index 0 is the root ScrollView, and 1 to 3 are the
        // views given values in executeBindings.
        sViewsWithIds.put(R.id.recyclerView_settingsMainFragment, 4);
        sViewsWithIds.put(R.id.logo, 5);
        sViewsWithIds.put(R.id.button_settingsMainFragment_resetPassword, 6);
        sViewsWithIds.put(R.id.privacy_policy, 7);
    }

    private final ScrollView mboundView0;
    private long mDirtyFlags;

    public SettingsMainFragmentBinding(@NonNull final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private SettingsMainFragmentBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Two observable slots; the LiveData from the model occupies slot 1.
        super(bindingComponent, root, 2,
                (Button) bindings[3],
                (Button) bindings[6],
                (ImageView) bindings[5],
                (TextView) bindings[7],
                (RecyclerView) bindings[4],
                (TextView) bindings[1],
                (TextView) bindings[2]);

        this.mDirtyFlags = -1L;

        this.actionButton.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.numberContent.setTag(null);
        this.numberTitle.setTag(null);

        setRootTag(root);
        this.invalidateAll();
    }

    private boolean onChangeViewModel(final SettingsMainViewModel viewModel, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x01L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reached through slot 1 when the registered LiveData reports a change with BR._all. It sets
     * 0x02 so the next pass re-reads the value.
     */
    private boolean onChangeEnabledData(final LiveData<Boolean> enabledData, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x02L;
            }
            return true;
        }
        return false;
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
            // Assigned, not ORed: 0x04 alone satisfies both the 0x05 and the 0x07 masks.
            this.mDirtyFlags = 0x04L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((SettingsMainViewModel) object, fieldId);
            case 1:
                return onChangeEnabledData((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // 66 is the id setViewModel passes to notifyPropertyChanged.
        if (66 == variableId) {
            setViewModel((SettingsMainViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable final SettingsMainViewModel viewModel) {
        // The model is a ViewModel, not an Observable, so slot 0 is not registered.
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x01L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        SettingsMainViewModel viewModel;
        String viewModelGetVersion = null;
        String viewModelGetUserName = null;
        boolean viewModelShowLogoutDialog = false;
        LiveData<Boolean> shutdownPcEnabledValue = null;
        Boolean shutdownPcEnabledValueGetValue = null;

        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0x00L;
        }

        viewModel = this.mViewModel;

        if ((dirtyFlags & 0x07L) != 0) {
            // Texts are read only for a new model or a full rebind; a LiveData change alone (0x02)
            // skips them.
            if ((dirtyFlags & 0x05L) != 0 && viewModel != null) {
                viewModelGetUserName = viewModel.getUserName();
                viewModelGetVersion = viewModel.getVersion();
            }

            // Fetching and re-registering on every pass moves the observation to a new model's
            // LiveData, and a null model registers null, which ends it. LiveData is observed only
            // while the binding has a lifecycle owner.
            if (viewModel != null) {
                shutdownPcEnabledValue = viewModel.getShowLogoutDialog();
            }
            updateLiveDataRegistration(1, shutdownPcEnabledValue);

            if (shutdownPcEnabledValue != null) {
                shutdownPcEnabledValueGetValue = shutdownPcEnabledValue.getValue();
            }
            // A null model, a null LiveData or a LiveData with no value yet all leave the flag
            // false, so the button is not clickable.
            if (shutdownPcEnabledValueGetValue != null) {
                viewModelShowLogoutDialog = shutdownPcEnabledValueGetValue;
            }
        }

        if ((dirtyFlags & 0x07L) != 0) {
            // setClickable affects only whether clicks are handled; the button's enabled state is
            // not changed here.
            this.actionButton.setClickable(viewModelShowLogoutDialog);
        }

        if ((dirtyFlags & 0x05L) != 0) {
            // The version goes to numberContent and the user name to numberTitle. A null model
            // passes null to both.
            TextViewBindingAdapter.setText(this.numberContent, viewModelGetVersion);
            TextViewBindingAdapter.setText(this.numberTitle, viewModelGetUserName);
        }
    }
}
