/*
 * Row for a select field shown as an auto-complete text view with a drop-down. The constructor
 * turns the field's options into DisplayOption values and captures the current display text. Bind
 * installs a validator over the option labels and an adapter over the options, then sets the hint
 * and text. Picking an entry sends its value to the field.
 */
package com.jaldelin.fieldserviceapp.reporting.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaldelin.applicationservice.domain.reporting.calculation.SelectOption;
import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.custom.CustomAutoCompleteTextView;
import com.jaldelin.fieldserviceapp.custom.DisplayOption;
import com.jaldelin.fieldserviceapp.ui.holder.ContainerViewHolder;
import com.jaldelin.fieldserviceapp.form.field.SelectField;
import com.jaldelin.fieldserviceapp.util.ViewExtensionsKt;
import com.jaldelin.fieldserviceapp.util.validation.ListValidator;

import app.core.util.MiscUtilsKt;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.StringCompanionObject;

import java.util.ArrayList;
import java.util.List;

public final class SpinnerItem extends BaseItem {

    @NonNull private final SelectField viewModel;
    @NonNull private final List<DisplayOption<Object>> options;
    @Nullable private final String selectedText;

    public SpinnerItem(@NonNull SelectField viewModel) {
        super(viewModel);

        this.viewModel = viewModel;
        final Iterable<SelectOption> selectOptions = getViewModel().getOptions();
        // Presized to the option count, or to 10 when the options are not a Collection.
        final List<DisplayOption<Object>> options =
                new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selectOptions, 10));
        for (SelectOption option : selectOptions) {
            final String label = option.getLabel();
            // A null label becomes an empty display text, so the label list built in bind holds no
            // nulls.
            options.add(new DisplayOption<>(option.getValue(), label != null
                    ? label
                    : MiscUtilsKt.empty(StringCompanionObject.INSTANCE)));
        }
        this.options = options;
        this.selectedText = getViewModel().getDisplayValue();
    }

    @Override
    public @LayoutRes int getLayout() {
        return R.layout.reporting_spinner_item;
    }

    @NonNull
    @Override
    public SelectField getViewModel() {
        return viewModel;
    }

    @Override
    public void bind(@NonNull ContainerViewHolder viewHolder, int position) {
        super.bind(viewHolder, position);

        final CustomAutoCompleteTextView item = (CustomAutoCompleteTextView) viewHolder.itemView;
        final Context context = item.getContext();

        // Built from the same options as the adapter, so the validator and the drop-down list the
        // same entries in the same order.
        final List<String> labels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(this.options, 10));
        for (DisplayOption<Object> option : this.options) {
            labels.add(option.getDisplayText());
        }

        item.setValidator(new ListValidator(context, labels));
        item.setAdapter(new ArrayAdapter<>(context, android.R.layout
                .simple_spinner_dropdown_item, options));

        item.setHint(getViewModel().getTitle());
        // Shows the display text captured at construction, not a live read.
        item.setText(selectedText);
        item.setOnItemClickListener((parent, view, position1, id) -> {
            final ListAdapter adapter = item.getAdapter();
            // The position is resolved against the adapter held at click time, so the value sent
            // is the clicked entry's, even in a filtered list.
            final Object object = adapter == null
                    ? null
                    : adapter.getItem(position1);
            final DisplayOption<Object> option = object instanceof DisplayOption
                    ? ((DisplayOption<Object>) object)
                    : null;

            // A missing adapter or a non-DisplayOption entry skips the update, but the keyboard is
            // still hidden and focus cleared.
            if (option != null) {
                getViewModel().onValueChanged(option.getValue(), true, false);
            }

            ViewExtensionsKt.hideKeyboard(item);
            ViewExtensionsKt.clearRootFocus(item);
        });
    }
}
