/*
 * Checklist row for a LongField: its checkbox shows whether the field uses its default value, and
 * a toggle calls setUseDefault on the field.
 */
package com.jaldelin.fieldserviceapp.reporting.adapter;

import android.widget.CheckBox;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.ui.holder.ContainerViewHolder;
import com.jaldelin.fieldserviceapp.form.field.LongField;
import com.jaldelin.fieldserviceapp.util.ViewExtensionsKt;

public final class ChecklistItem extends BaseItem {

    @NonNull private final LongField viewModel;

    @Nullable private final String label;
    private final boolean checked;

    public ChecklistItem(@NonNull LongField viewModel) {
        super(viewModel);

        this.viewModel = viewModel;
        label = getViewModel().getTitle();
        // The box mirrors isDefaultValue, read once here; the long value itself is never shown by
        // this row.
        checked = getViewModel().isDefaultValue();
    }

    @NonNull
    @Override
    public LongField getViewModel() {
        return viewModel;
    }

    @Override
    public @LayoutRes int getLayout() {
        return R.layout.reporting_checklist_item;
    }

    @Override
    public void bind(@NonNull ContainerViewHolder viewHolder, int position) {
        final CheckBox checkBox = (CheckBox) viewHolder.getViewById(R.id.checkbox);

        super.bind(viewHolder, position);

        checkBox.setText(label);
        // Same order as the checkbox row: drop the old listener, set the state, then attach this
        // row's listener, so restoring state is never sent to the field as a toggle.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(checked);

        checkBox.setOnCheckedChangeListener((v, isChecked) -> {
            ViewExtensionsKt.clearRootFocus(v);
            getViewModel().setUseDefault(isChecked);
        });
    }
}
