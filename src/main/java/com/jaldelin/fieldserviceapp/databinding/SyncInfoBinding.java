/*
 * Holds synchronization-info views: an update button, an info list and a background view. It
 * stores a SynchronizationViewModel set under variable id 91. Slot 0 is declared for that model
 * with bit 0x1, and invalidateAll sets bit 0x2. executeBindings only clears the flags, so a
 * binding pass writes nothing to the views.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.sync.SynchronizationViewModel;

public class SyncInfoBinding extends ButtonRecyclerBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps untagged views to indexes: the list to 1, the background to 2 and the update button to
     * 3.
     */
    private static final SparseIntArray viewIds;
    private final ConstraintLayout rootLayout;
    private long pendingFlags;

    public SyncInfoBinding(DataBindingComponent bindingComponent, View view) {
        // 4 slots: the root at 0, then the list, background and button.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, includes, viewIds));
    }

    private SyncInfoBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // 1 observed local field, matching the single case in onFieldChange.
        super(dataBindingComponent, root, 1
                , (ImageButton) bindings[3]
                , (RecyclerView) bindings[1]
                , (View) bindings[2]
        );
        this.pendingFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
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
            this.pendingFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSyncInfo((SynchronizationViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSyncInfo(SynchronizationViewModel SyncInfo, int fieldId) {
        // fieldId 0 is the "all properties" id. Any other id returns false.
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
        if (91 == variableId) {
            setSyncInfo((SynchronizationViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only assigns the field. It sets no dirty bit and registers no observer for slot 0.
     */
    public void setSyncInfo(SynchronizationViewModel SyncInfo) {
        this.viewModel = SyncInfo;
    }

    @Override
    protected void executeBindings() {
        // Any pending bits, including 0x1 from onChangeSyncInfo, are cleared without touching a
        // view.
        synchronized (this) {
            pendingFlags = 0;
        }
    }

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.recycler_view_synchronization_info_list, 1);
        viewIds.put(R.id.view_synchronization_background, 2);
        viewIds.put(R.id.imageButton_synchronization_update, 3);
    }
}
