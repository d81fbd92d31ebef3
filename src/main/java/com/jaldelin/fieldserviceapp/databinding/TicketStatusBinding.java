/*
 * Binds a TicketInfo to a status row and dims the row when the ticket is disabled. setViewModel
 * stores the ticket, marks bit 0x1 and requests a rebind. executeBindings reads the ticket's cni
 * number and disabled flag, then derives an alpha and an enabled state from the flag. It applies
 * these to the container views, passes the flag to setVisible for statusText, and passes the cni
 * to setLongValue for labelText.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaldelin.fieldserviceapp.util.BindingAdaptersKt;

import app.ticket.TicketInfo;

public class TicketStatusBinding extends ItemLinearBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * The root ConstraintLayout (index 0) and statusText (index 3) are private to this class,
     * because the base class receives only the LinearLayout and the label.
     */
    private final ConstraintLayout statusContainer;
    private final TextView statusText;
    private long mDirtyFlags = -1L;

    public TicketStatusBinding(DataBindingComponent bindingComponent, View root) {
        // There are four tagged views (root 0, container 1, label 2, status text 3), and none is
        // found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TicketStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order matches ItemLinearBinding's constructor: containerLayout from index 1,
        // then labelText from index 2.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (TextView) bindings[2]
        );
        this.statusContainer = (ConstraintLayout) bindings[0];
        this.statusContainer.setTag(null);
        this.statusText = (TextView) bindings[3];
        this.statusText.setTag(null);
        this.containerLayout.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-invalidate bit; together with model bit 0x1 it forms the 0x3
                // mask checked in executeBindings.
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
        // 32 is the id that setViewModel notifies with; other ids return false.
        if (32 == variableId) {
            setViewModel((TicketInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(TicketInfo ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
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
        // Read once so that every value below comes from one reference.
        TicketInfo viewModelCni = viewModel;

        long viewModelCniLong = 0;
        boolean viewModelIsDisabled = false;
        float viewModelIsDisabledViewContainerLayoutAndroidAlphaFloat10 = 0f;
        boolean viewModelIsDisabledViewEnabled = false;

        if ((dirtyFlags & 0x3L) != 0) {

                    if (viewModelCni != null) {
                        // A null ticket leaves cni 0 and isDisabled false, so the row renders
                        // enabled at full alpha.
                        viewModelCniLong = viewModelCni.getCni();
                        viewModelIsDisabled = viewModelCni.isDisabled();
                    }
            // records which branch of isDisabled was taken
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelIsDisabled) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // Example: isDisabled true gives alpha 0.5 and enabled false, while false gives
                // alpha 1.0 and enabled true.
                if (viewModelIsDisabled) {
                    viewModelIsDisabledViewContainerLayoutAndroidAlphaFloat10 = 0.5f;
                    viewModelIsDisabledViewEnabled = false;
                } else {
                    viewModelIsDisabledViewContainerLayoutAndroidAlphaFloat10 = 1.0f;
                    viewModelIsDisabledViewEnabled = true;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Only the root container's enabled state changes, and its children are not touched
            // here.
            this.statusContainer.setEnabled(viewModelIsDisabledViewEnabled);
            BindingAdaptersKt.setVisible(this.statusText, viewModelIsDisabled);
            // Receives the raw cni, which is 0 when the ticket is null.
            BindingAdaptersKt.setLongValue(this.labelText, viewModelCniLong);
            // The alpha property exists from API 11 on, so on an older platform only this step is
            // skipped and the other updates still apply.
            if (getBuildSdkInt() >= 11) {
                    this.containerLayout.setAlpha(viewModelIsDisabledViewContainerLayoutAndroidAlphaFloat10);
            }
        }
    }
}
