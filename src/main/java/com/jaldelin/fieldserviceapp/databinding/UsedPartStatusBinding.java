/*
 * Concrete binding that sets a confirm button's enabled state and alpha from a selected flag and a
 * Part2. setSelected marks bit 1, setPart bit 2 and invalidateAll bit 4. executeBindings
 * recomputes the enabled state on any of them but the alpha only when the part or a full
 * invalidation is pending. Neither value is observed, so changes inside them apply only after a
 * setter call.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.part.model.Part2;
import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.home.parts.PartStatusChecks;

public class UsedPartStatusBinding extends ActionBindingBase {

    private static final ViewDataBinding.IncludedLayouts includedViews = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Only the error message is found by id, at slot 2; the root (0) and the confirm button
        // (1) are located by mapBindings without an entry here.
        viewsWithIds.put(R.id.used_part_status_error_message, 2);
    }

    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1;

    public UsedPartStatusBinding(DataBindingComponent bindingComponent, View root) {

        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 3, includedViews, viewsWithIds));
    }

    private UsedPartStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[1]
                , (TextView) bindings[2]
        );
        this.confirmButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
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
            dirtyFlags = 4;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        boolean variableSet = true;
        if (35 == variableId) {

            setSelected((Boolean) variable);

        } else if (48 == variableId) {

            setPart((Part2) variable);

        } else {

            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setSelected(Boolean Selected) {

        this.mSelected = Selected;

        synchronized (this) {
            dirtyFlags |= 1L;
        }

        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public void setPart(Part2 Part) {

        this.mPart = Part;

        synchronized (this) {
            dirtyFlags |= 2L;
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

        long dirtyFlags;
        synchronized (this) {

            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        final Boolean selectedBoolean = this.mSelected;
        final Part2 part = this.mPart;

        boolean visibility = false;
        float buttonAlpha = 0.0F;

        if((dirtyFlags & 7L) != 0) {

            // safeUnbox turns a null Boolean into false, so an unset selection counts as not
            // selected.
            final boolean selected = ViewDataBinding.safeUnbox(selectedBoolean);
            final boolean partStatusReturnedByEngineer = PartStatusChecks.isReturnedByEngineer(part);

            if ((dirtyFlags & 6L) != 0) {

                // Marks 16 in the local copy when the part is returned by the engineer and 8
                // otherwise; the stored flags are unaffected.
                dirtyFlags |= partStatusReturnedByEngineer ? 16L : 8L;
            }

            // Example: selected false and a part not returned gives true, enabling the button;
            // selected true or a returned part gives false.
            visibility = !selected & !partStatusReturnedByEngineer;
            if ((dirtyFlags & 6L) != 0) {

                // A part returned by the engineer dims the button to 0.7; otherwise 1.0.
                buttonAlpha = (partStatusReturnedByEngineer ? 0.7F : 1.0F);
            }
        }

        if((dirtyFlags & 6L) != 0) {

            // View.setAlpha exists only from API 11, hence the build check.
            if(ViewDataBinding.getBuildSdkInt() >= 11) {
                confirmButton.setAlpha(buttonAlpha);
            }
        }

        if((dirtyFlags & 7L) != 0) {

            // Also runs when only the selection changed, in which case the alpha keeps its earlier
            // value.
            confirmButton.setEnabled(visibility);
        }
    }
}
