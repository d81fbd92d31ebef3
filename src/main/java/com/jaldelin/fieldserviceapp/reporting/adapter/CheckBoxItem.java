/*
 * Row for a checkbox field: it captures the field's title and checked state when built, shows them
 * on bind, and writes the user's toggles back into the field.
 */
package com.jaldelin.fieldserviceapp.reporting.adapter;

import android.widget.CheckBox;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.ui.holder.ContainerViewHolder;
import com.jaldelin.fieldserviceapp.form.field.CheckboxField;
import com.jaldelin.fieldserviceapp.util.ViewExtensionsKt;

public final class CheckBoxItem extends BaseItem {

    /**
     * Kept as the narrower type so getViewModel can return CheckboxField without a cast.
     */
    @NonNull private final CheckboxField viewModel;
    @Nullable private final String label;
    private final boolean checked;

    public CheckBoxItem(@NonNull CheckboxField viewModel) {
        super(viewModel);

        this.viewModel = viewModel;
        // Title and checked state are snapshots taken here, so later changes to the field show
        // only once a new item is built.
        this.label = getViewModel().getTitle();
        this.checked = getViewModel().isChecked();
    }

    @NonNull
    @Override
    public CheckboxField getViewModel() {
        return viewModel;
    }

    @Override
    public @LayoutRes int getLayout() {
        return R.layout.reporting_checkbox_item;
    }

    @Override
    public void bind(@NonNull ContainerViewHolder viewHolder, int position) {
        final CheckBox checkBox = (CheckBox) viewHolder.getViewById(R.id.checkbox);

        super.bind(viewHolder, position);

        checkBox.setText(label);
        // Clearing the listener first stops setChecked on a recycled view from firing a listener
        // left by an earlier bind and writing into that row's field.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(checked);

        checkBox.setOnCheckedChangeListener((v, isChecked) -> {
            ViewExtensionsKt.clearRootFocus(v);
            getViewModel().setChecked(isChecked);
        });
    }
}
