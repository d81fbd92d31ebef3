/*
 * Concrete sign-off binding that drives two buttons from three ObservableBoolean flags of a
 * SignOffViewModel. setViewModel puts the model in observer slot 0, executeBindings puts
 * closeEnabled, fieldsEnabled and signOffEnabled in slots 1 to 3, and each onChange handler turns
 * its slot into a dirty bit (1, 2, 4, 8), with 16 meaning invalidate all. executeBindings then
 * recomputes and applies only the groups whose mask overlaps the pending bits.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.signoff.SignOffViewModel;
import com.jaldelin.fieldserviceapp.util.BindingAdaptersKt;

public class SignOffBinding extends SignOffButtonsBinding {

    private static final ViewDataBinding.IncludedLayouts includes =  null;
    private static final SparseIntArray viewsWithIds;

    static {

        // Only the two frame containers are found by id, at slots 3 and 4; slots 0 to 2 (root and
        // both buttons) are located by mapBindings without an entry here.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.fl_sign_off_top_bar, 3);
        viewsWithIds.put(R.id.fl_sign_off_reporting_container, 4);
    }

    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public SignOffBinding(DataBindingComponent bindingComponent, View root) {

        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private SignOffBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // leftContainer receives slot 4, the view with fl_sign_off_reporting_container, and
        // rightContainer slot 3, fl_sign_off_top_bar; the count 4 matches observer slots 0 to 3.
        super(bindingComponent, root, 4
                , (AppCompatButton) bindings[1]
                , (AppCompatButton) bindings[2]
                , (FrameLayout) bindings[4]
                , (FrameLayout) bindings[3]
        );

        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onChangeViewModel(SignOffViewModel viewModel, int fieldId) {

        // Any field id other than 0 is ignored, so only a whole-object notification from the model
        // forces all three flags to be reread.
        if (fieldId != 0) {

            return false;
        }

        synchronized (this) {
            dirtyFlags |= 1L;
        }

        return true;
    }

    private boolean onChangeCloseEnabled(ObservableBoolean observableBoolean, int fieldId) {

        if (fieldId != 0) {

            return false;
        }

        synchronized (this) {
            dirtyFlags |= 2L;
        }

        return true;
    }

    private boolean onChangeFieldsEnabled(ObservableBoolean observableBoolean, int fieldId) {

        if (fieldId != 0) {

            return false;
        }

        synchronized (this) {
            dirtyFlags |= 4L;
        }

        return true;
    }

    private boolean onChangeSignOffEnabled(ObservableBoolean observableBoolean, int fieldId) {

        if (fieldId != 0) {

            return false;
        }

        synchronized (this) {
            dirtyFlags |= 8L;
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
            // Bit 16 is part of every mask used in executeBindings (19, 21, 25, 31), so a full
            // invalidation refreshes every button property.
            dirtyFlags = 16L;
        }

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        switch (localFieldId) {

            case 0:
                return onChangeViewModel((SignOffViewModel) object, fieldId);

            case 1:
                return onChangeCloseEnabled((ObservableBoolean) object, fieldId);

            case 2:
                return onChangeFieldsEnabled((ObservableBoolean) object, fieldId);

            case 3:
                return onChangeSignOffEnabled((ObservableBoolean) object, fieldId);
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        boolean variableSet = true;
        if (70 == variableId) {

            setViewModel((SignOffViewModel) variable);
        } else {

            variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(SignOffViewModel ViewModel) {

        updateRegistration(0, ViewModel);

        this.viewModel = ViewModel;

        synchronized (this) {
            dirtyFlags |= 1L;
        }

        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags;
        synchronized (this) {

            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        final SignOffViewModel viewModel = this.viewModel;

        boolean closeEnabledGet = false;
        boolean closeEnabledGetNot = false;
        boolean fieldsEnabledGet = false;
        boolean signOffEnabledGet = false;

        // Each inner mask is one flag bit plus 1 and 16: 19 = 16+2+1 for closeEnabled, 21 = 16+4+1
        // for fieldsEnabled, 25 = 16+8+1 for signOffEnabled. Example: a closeEnabled change leaves
        // only bit 2, which overlaps just 19, so only visibility is recomputed and both enabled
        // states are left untouched.
        if((dirtyFlags & 31L) != 0) {

            if ((dirtyFlags & 19L) != 0) {

                ObservableBoolean closeEnabled = null;
                if (viewModel != null) {
                    closeEnabled = viewModel.getCloseEnabled();
                }

                // Moves slot 1 to the current model's closeEnabled, so a replaced model's flag no
                // longer reaches onChangeCloseEnabled.
                updateRegistration(1, closeEnabled);

                // A missing model or a missing flag reads as false.
                closeEnabledGet = closeEnabled != null ? closeEnabled.get() : false;
                closeEnabledGetNot = !closeEnabledGet;
            }

            if ((dirtyFlags & 21L) != 0) {

                ObservableBoolean fieldsEnabled = null;
                if (viewModel != null) {
                    fieldsEnabled = viewModel.getFieldsEnabled();
                }

                updateRegistration(2, fieldsEnabled);

                fieldsEnabledGet = fieldsEnabled != null ? fieldsEnabled.get() : false;
            }

            if ((dirtyFlags & 25L) != 0) {

                ObservableBoolean signOffEnabled = null;
                if (viewModel != null) {
                    signOffEnabled = viewModel.getSignOffEnabled();
                }

                updateRegistration(3, signOffEnabled);

                signOffEnabledGet = signOffEnabled != null ? signOffEnabled.get() : false;
            }
        }

        if((dirtyFlags & 25L) != 0) {

            // Sign-off availability controls only the primary button's enabled state.
            this.primaryButton.setEnabled(signOffEnabledGet);
        }

        if((dirtyFlags & 19L) != 0) {

            // Both buttons get the negation of closeEnabled through setVisible, so closeEnabled
            // false, including the no-model case, passes true.
            BindingAdaptersKt.setVisible(primaryButton, closeEnabledGetNot);
            BindingAdaptersKt.setVisible(secondaryButton, closeEnabledGetNot);
        }

        if((dirtyFlags & 21L) != 0) {

            // fieldsEnabled drives only the secondary button's enabled state.
            this.secondaryButton.setEnabled(fieldsEnabledGet);
        }
    }
}
