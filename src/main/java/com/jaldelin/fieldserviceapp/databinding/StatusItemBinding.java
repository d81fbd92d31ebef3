/*
 * Abstract binding holder for a list row with a divider, a label text and an icon image. A
 * concrete subclass receives a NotificationGroup through the abstract setItemModel.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jaldelin.fieldserviceapp.list.NotificationGroup;

public abstract class StatusItemBinding extends ViewDataBinding {
    @NonNull
    public final View divider;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final ImageView iconImage;
    /**
     * Typed as NotificationGroup; null until a subclass assigns it.
     */
    @Nullable
    protected NotificationGroup mViewModel;

    protected StatusItemBinding(Object _bindingComponent, View _root, int _localFieldCount, View divider, TextView labelText, ImageView iconImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.labelText = labelText;
        this.iconImage = iconImage;
    }

    public abstract void setItemModel(@Nullable NotificationGroup ItemModel);
}
