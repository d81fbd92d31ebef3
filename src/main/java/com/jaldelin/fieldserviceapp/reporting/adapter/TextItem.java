/*
 * Read-only row that shows a string field's saved value as text and writes nothing back.
 */
package com.jaldelin.fieldserviceapp.reporting.adapter;

import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.ui.holder.ContainerViewHolder;
import com.jaldelin.fieldserviceapp.form.field.StringField;

import app.core.util.MiscUtilsKt;

import kotlin.jvm.internal.StringCompanionObject;

public final class TextItem extends BaseItem {

    /**
     * Stored under the narrower type so getViewModel can return StringField.
     */
    @NonNull private final StringField model;

    public TextItem(@NonNull StringField viewModel) {
        super(viewModel);

        model = viewModel;
    }

    @Override
    public @LayoutRes int getLayout() {
        return R.layout.reporting_text_item;
    }

    @NonNull
    @Override
    public StringField getViewModel() {
        return model;
    }

    @Override
    public void bind(@NonNull ContainerViewHolder viewHolder, int position) {
        super.bind(viewHolder, position);

        final TextView text = (TextView) viewHolder.getViewById(R.id.text);
        // Any saved value is shown through toString; a null value sets an empty string, so a
        // recycled view never keeps the previous row's text.
        final Object value = getViewModel().getSavedValue();
        final String valueString = value == null
                ? null
                : value.toString();

        text.setText(valueString != null
                ? valueString
                : MiscUtilsKt.empty(StringCompanionObject.INSTANCE));
    }
}
