/*
 * Base for list rows backed by a form field: the row id, equality and hash all come from the
 * wrapped field, and bind enables or disables the row to match the field. Subclasses narrow
 * getViewModel to their own field type. They must call super.bind, which is marked CallSuper.
 */
package com.jaldelin.fieldserviceapp.reporting.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaldelin.fieldserviceapp.ui.holder.ContainerViewHolder;
import com.jaldelin.fieldserviceapp.ui.holder.ViewHolderFactory;
import com.jaldelin.fieldserviceapp.form.field.FormField;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseItem extends ViewHolderFactory {

    @NonNull private final FormField<?> viewModel;

    /**
     * The superclass gets the field's id as the row id, or the field's hash code when the id is
     * null.
     */
    public BaseItem(@NonNull FormField<?> viewModel) {
        super(viewModel.getId() == null
                ? viewModel.hashCode()
                : viewModel.getId());

        this.viewModel = viewModel;
    }

    @NonNull
    public FormField<?> getViewModel() {
        return viewModel;
    }

    @CallSuper
    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof BaseItem)) {
            return false;
        }

        // Intrinsics.areEqual is an equals that accepts nulls, so two rows are equal exactly when
        // their fields are equal, whichever subclass built them.
        if (!Intrinsics.areEqual(getViewModel(), ((BaseItem) other).getViewModel()))  {
            return false;
        }

        return true;
    }

    @CallSuper
    @Override
    public int hashCode() {
        return getViewModel().hashCode();
    }

    @CallSuper
    @Override
    public void bind(@NonNull ContainerViewHolder viewHolder, int position) {
        final View view = viewHolder.itemView;

        view.setEnabled(getViewModel().isEnabled());

        if (!(view instanceof ViewGroup)) {
            return;
        }

        final ViewGroup viewGroup = ((ViewGroup) view);
        // Only direct children are updated; views nested deeper keep their own enabled state.
        for (int i = 0, length = viewGroup.getChildCount(); i < length; i++) {
            final View child = viewGroup.getChildAt(i);
            if (child == null) {
                continue;
            }

            child.setEnabled(getViewModel().isEnabled());
        }
    }
}
