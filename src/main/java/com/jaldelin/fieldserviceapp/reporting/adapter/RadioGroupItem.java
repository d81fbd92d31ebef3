/*
 * Row that renders a value field's options as radio buttons created at bind time. Each bind
 * rebuilds the buttons with generated ids, records which option each id stands for, and checks the
 * one matching the saved value. A user's choice is looked up by id and passed to the field through
 * onValueChanged. The saved value is read once, when the item is built.
 */
package com.jaldelin.fieldserviceapp.reporting.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaldelin.applicationservice.domain.reporting.calculation.SelectOption;
import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.ui.holder.ContainerViewHolder;
import com.jaldelin.fieldserviceapp.form.field.ValueField;
import com.jaldelin.fieldserviceapp.util.ViewExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

public final class RadioGroupItem extends BaseItem {

    public static final Companion Companion = new Companion();

    @NonNull private final ValueField<?> viewModel;
    /**
     * Generated button id to option; filled by createButton, read by the group listener, cleared
     * on each bind since the old buttons' ids are gone.
     */
    @NonNull private final Map<Integer, SelectOption> buttonsById;
    @Nullable private final Object value;

    public RadioGroupItem(@NonNull ValueField<?> viewModel) {
        super(viewModel);

        this.viewModel = viewModel;
        this.value = getViewModel().getValue2();
        this.buttonsById = new LinkedHashMap<>();
    }

    @NonNull
    @Override
    public ValueField<?> getViewModel() {
        return viewModel;
    }

    @Override
    public @LayoutRes int getLayout() {
        return R.layout.reporting_radio_group_item;
    }

    @Override
    public void bind(@NonNull ContainerViewHolder viewHolder, int position) {
        final RadioGroup radioGroup = (RadioGroup) viewHolder.itemView;

        // Three or more options are stacked vertically; one or two sit side by side.
        radioGroup.setOrientation(getViewModel().getOptions().size() >= 3
                ? RadioGroup.VERTICAL
                : RadioGroup.HORIZONTAL);
        // The group may be recycled from another row, so old buttons and their mappings are
        // dropped first.
        radioGroup.removeAllViews();
        buttonsById.clear();
        //create buttons
        for (SelectOption option : getViewModel().getOptions()) {
            final Object savedValue = this.value;
            final Context context = radioGroup.getContext();

            radioGroup.addView(createButton(option, savedValue, context));
        }

        // Installed after the buttons are added, so checks restored from the saved value are not
        // reported here; an unknown id or a null option value changes nothing.
        radioGroup.setOnCheckedChangeListener((rg, checkedId) -> {
            final SelectOption option = buttonsById.get(checkedId);

            if (option != null) {
                final Object value = option.getValue();

                if (value != null) {
                    ViewExtensionsKt.clearRootFocus(rg);
                    getViewModel().onValueChanged(value, true, false);
                }
            }
        });

        // Called last so the field's enabled state also reaches the new buttons, which are direct
        // children of the group.
        super.bind(viewHolder, position);
    }

    /**
     * Converts a numeric option value to Long so it can be compared with the saved value;
     * other options are returned unchanged.
     */
    @NonNull
    private SelectOption normalizeOption(SelectOption option) {
        final Object value = option.getValue();
        return value instanceof Number
                ? new SelectOption(option.getLabel(), ((Number) value).longValue())
                : option;
    }

    @NonNull
    private RadioButton createButton(@NonNull SelectOption option,
                                     @Nullable Object savedValue,
                                     @NonNull Context context) {
        final RadioButton button = new RadioButton(context);
        final int viewId = View.generateViewId();

        button.setId(viewId);
        button.setText(option.getLabel());
        // Numeric option values are widened to Long first, so an option holding Integer 2 matches
        // a saved Long 2.
        button.setChecked(Intrinsics.areEqual(normalizeOption(option).getValue(),
                savedValue));

        this.buttonsById.put(button.getId(), option);

        return button;
    }

    public static final class Companion {

        private Companion() {
        }
    }
}
