/*
 * Binds a notification group row: a divider tinted with the group's colour, a label built from its
 * category name and count text, and an icon drawable. setItemModel registers the group as local
 * field 0 and sets bit 0x1. A change reported by the group sets the same bit, and invalidateAll
 * sets 0x2. executeBindings re-reads every value whenever either bit is set. It resolves the
 * colour and drawable from resource ids through the root view's context.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.list.NotificationCategory;
import com.jaldelin.fieldserviceapp.list.NotificationGroup;

public class NotificationItemBindingImpl extends StatusItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * All bits are set until invalidateAll in the constructor narrows the value to 0x2.
     */
    private long dirtyFlags = -1L;

    public NotificationItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four view slots and no id map, so every view is found by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private NotificationItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // One observable local field is declared, the group model.
        super(bindingComponent, root, 1, (View) bindings[3], (TextView) bindings[2], (ImageView) bindings[1]);
        this.divider.setTag(null);
        this.labelText.setTag(null);
        this.iconImage.setTag(null);

        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItem((NotificationGroup) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItem(NotificationGroup item, int fieldId) {
        // Only fieldId 0 marks the binding dirty; other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only one variable id is accepted; others return false.
        if (44 == variableId) {
            setItemModel((NotificationGroup) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemModel(@Nullable NotificationGroup itemModel) {
        // Replaces the observer on any earlier group with one on this group.
        updateRegistration(0, itemModel);
        this.mViewModel = itemModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        int itemModelColor = 0;
        String groupLabel = null;
        long dirtyFlags;
        Drawable viewBackgroundColorRoot = null;
        synchronized (this) {
            // Copy and clear under the lock, so changes made during the pass set bits for the next
            // one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        NotificationGroup itemModel = mViewModel;
        if ((dirtyFlags & 0x3L) != 0) {
            NotificationCategory itemModelCategory = null;
            String itemModelCount = null;
            int itemModelColorRes = 0;
            Integer viewModelIcon = null;
            // With a null group, the category and count stay null and both resource ids stay 0.
            if (itemModel != null) {
                itemModelCategory = itemModel.getCategory();
                itemModelCount = itemModel.getCountText();
                itemModelColorRes = itemModel.getColorRes();
                viewModelIcon = itemModel.getIconRes();
            }
            // A null category passes a null argument to the label format below.
            Object categoryName = itemModelCategory != null ? itemModelCategory.name() : null;
            // The colour is resolved from the resource id through the root view's context.
            itemModelColor = ContextCompat.getColor(getRoot().getContext(), itemModelColorRes);
            int iconRes = ViewDataBinding.safeUnbox(viewModelIcon);
            // The header string from resources is formatted with the category name as the first
            // argument and the count text as the second.
            groupLabel = String.format(labelText.getResources().getString(R.string.notification_item_header), categoryName, itemModelCount);
            // An icon id of 0 yields a null drawable, which clears the image; this includes a null
            // icon Integer, which safeUnbox turns into 0.
            viewBackgroundColorRoot = iconRes != 0 ? ContextCompat.getDrawable(getRoot().getContext(), iconRes) : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // setBackgroundTintList exists only from API 21, so on older builds the divider keeps
            // its untinted background.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                divider.setBackgroundTintList(Converters.convertColorToColorStateList(itemModelColor));
            }
            TextViewBindingAdapter.setText(labelText, groupLabel);
            ImageViewBindingAdapter.setImageDrawable(iconImage, viewBackgroundColorRoot);
        }
    }
}
