/*
 * Binds a list screen made of a RecyclerView inside a ConstraintLayout. On a full rebind it
 * applies uniform item spacing from the home_screen_items_space dimension. The InfosViewModel,
 * variable id 34, is stored in viewModel. Slot 0 is declared for it and maps to bit 0x1.
 * executeBindings only acts on bit 0x2, which invalidateAll sets.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.home.infos.InfosViewModel;
import com.jaldelin.fieldserviceapp.util.BindingAdaptersKt;

public class ItemsListBinding extends RecyclerBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = null;
    private final ConstraintLayout rootLayout;
    private long pendingFlags;

    public ItemsListBinding(DataBindingComponent bindingComponent, View view) {
        // 2 slots: the root at 0 and the recycler view at 1.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, includes, viewIds));
    }

    private ItemsListBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed local fields, matching the single case in onFieldChange.
        super(dataBindingComponent, root, 1
                , (RecyclerView) bindings[1]
        );
        this.pendingFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return pendingFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the full-rebind bit, the only bit that executeBindings turns into view work.
            this.pendingFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModel((InfosViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModel(InfosViewModel Model, int fieldId) {
        // fieldId 0 is the "all properties" id. Specific property changes return false and
        // schedule nothing.
        if (fieldId == 0) {
            synchronized (this) {
                this.pendingFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (34 == variableId) {
            setModel((InfosViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only assigns the field. It neither registers slot 0 nor sets a dirty bit, so setting a model
     * on its own requests no rebind.
     */
    public void setModel(InfosViewModel Model) {
        this.viewModel = Model;
    }

    @Override
    protected void executeBindings() {
        // The local name shadows the field. The flags are copied and cleared under the lock so
        // that changes during the pass set fresh bits.
        long pendingFlags = 0;
        synchronized (this) {
            pendingFlags = this.pendingFlags;
            this.pendingFlags = 0;
        }
        // Bit 0x1 from onChangeModel is cleared above without any view work, because only 0x2
        // reaches this call.
        if ((pendingFlags & 0x2L) != 0) {
            BindingAdaptersKt.addUniformSpacing(
                    this.recyclerView,
                    this.recyclerView.getResources().getDimension(R.dimen.home_screen_items_space)
            );
        }
    }
}
