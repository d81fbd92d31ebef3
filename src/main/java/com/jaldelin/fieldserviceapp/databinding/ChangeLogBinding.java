/*
 * Binds a change log dialog layout made of a close button found by id and a list whose last item
 * gets extra spacing. It watches one observable, the change log model, and whole-object changes to
 * it set a dirty bit. executeBindings acts only on the full-refresh bit, so the spacing is applied
 * when the binding is built or invalidated.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.changelog.ChangeLogDialogViewModel;

public class ChangeLogBinding extends ChangeLogButtonBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The close button has an id and no binding tag, so this table maps its id to slot 2 of
        // the bindings array.
        sViewsWithIds.put(R.id.change_log_close, 2);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public ChangeLogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ChangeLogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared, which is the slot that case 0 of onFieldChange refers to.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.list.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);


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
        synchronized(this) {
                // 0x2 is the full-refresh bit and the only bit executeBindings checks.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeChangeLog((ChangeLogDialogViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 signals that every property of the model may have changed; events for single
     * properties return false and mark nothing dirty.
     */
    private boolean onChangeChangeLog(ChangeLogDialogViewModel ChangeLog, int fieldId) {
        // field id 0 means "all properties"
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Only variable id 12 is accepted; other ids return false.
            if (12 == variableId) {
                setChangeLog((ChangeLogDialogViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setChangeLog(@Nullable ChangeLogDialogViewModel ChangeLog) {
        this.changeLog = ChangeLog;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }


        if ((dirtyFlags & 0x2L) != 0) {

            // Both spacings are read from dimension resources as pixel values at bind time, so
            // they follow the current configuration.
            com.jaldelin.fieldserviceapp.util.BindingAdaptersKt.addLastItemSpacing(this.list, this.list.getResources().getDimension(R.dimen.changelog_item_separator_line), this.list.getResources().getDimension(R.dimen.changelog_item_separator_line_bottom));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
