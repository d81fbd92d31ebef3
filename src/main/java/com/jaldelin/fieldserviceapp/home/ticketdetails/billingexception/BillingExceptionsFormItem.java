package com.jaldelin.fieldserviceapp.home.ticketdetails.billingexception;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import com.jaldelin.applicationservice.database.rawjson.ticket.Constant;
import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.custom.CustomAutoCompleteTextView;
import com.jaldelin.fieldserviceapp.custom.DisplayOption;
import com.jaldelin.fieldserviceapp.databinding.TicketDetailsFormBindingBase;
import com.jaldelin.fieldserviceapp.util.ObservableUtilKt;
import com.jaldelin.fieldserviceapp.util.ViewExtensionsKt;
import com.jaldelin.fieldserviceapp.util.validation.ListValidator;

import app.core.util.MiscUtilsKt;

import com.xwray.groupie.Item;
import com.xwray.groupie.databinding.BindableItem;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

/**
 * Form row for submitting a billing exception: a reason picker fed by the view model's options, a
 * notes field and a confirm button.
 */
public final class BillingExceptionsFormItem extends BindableItem<TicketDetailsFormBindingBase> {

    private final BillingExceptionFormViewModel data;
    /**
     * Set in Unit before any helper reads it through getBinding.
     */
    public TicketDetailsFormBindingBase binding;

    public BillingExceptionsFormItem(BillingExceptionFormViewModel data) {
        super();
        Intrinsics.checkNotNullParameter(data, "data");

        this.data = data;
    }

    private void bindSubmitListener(BillingExceptionFormViewModel vm) {
        this.getBinding().confirmButton.setOnClickListener(it -> onSubmitClick(
                vm,
                BillingExceptionsFormItem.this,
                it
        ));
    }

    private static void onSubmitClick(
            BillingExceptionFormViewModel viewModel,
            BillingExceptionsFormItem formItem,
            View it
    ) {
        Intrinsics.checkNotNullParameter(viewModel, "$data");
        Intrinsics.checkNotNullParameter(formItem, "this$0");
        // Submit runs before the reason text is overwritten and the keyboard hidden.
        viewModel.submitBillingException();
        formItem.getBinding().autoCompleteInput.setText(MiscUtilsKt.empty(StringCompanionObject.INSTANCE));
        Intrinsics.checkNotNullExpressionValue(it, "it");
        ViewExtensionsKt.hideKeyboard(it);
    }

    private void observeConstants(BillingExceptionFormViewModel vm) {
        // The stored callback comes from an earlier bind. It is handed to options.removeOnPropertyChangedCallback before a fresh
        // one is registered and stored in its place, so each bind leaves exactly one stored
        // callback.
        Observable.OnPropertyChangedCallback callback = vm.getSelectedOption();
        if (callback != null) {
            ObservableField<List<DisplayOption<Constant>>> options = vm.getExceptionOptions();
            options.removeOnPropertyChangedCallback(callback);
        }

        Function1<ObservableField<List<DisplayOption<Constant>>>, Unit> optionsChanged =
                new OptionsChangedCallback(vm);

        Observable.OnPropertyChangedCallback newCallback = ObservableUtilKt.addOnPropertyChanged(
                vm.getExceptionOptions(),
                optionsChanged
        );
        vm.setSelectedOption(newCallback);

        final EditText editText = this.getBinding().notesInput;
        Intrinsics.checkNotNullExpressionValue(editText, "binding.editTextBillingExceptionComment");
        ViewExtensionsKt.enableScrollInScrollView(editText, vm.getMaxLength());
    }

    private void populateReasons(
            BillingExceptionFormViewModel vm
    ) {
        final CustomAutoCompleteTextView input = this.getBinding().autoCompleteInput;
        final List options = vm.getExceptionOptions().get();
        // A null options list is replaced by CollectionsKt.emptyList(), so the validator and adapter are still built
        // before anything has loaded.
        final List collection = options == null ? CollectionsKt.emptyList() : options;

        // Labels and adapter entries come from the same collection, so the validator and dropdown
        // list the same options in the same order.
        final List<String> labels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(collection, 10));
        for (Object option : collection) {
            labels.add(optionLabel((DisplayOption) option));
        }

        input.setValidator(
                new ListValidator(
                        input.getContext(),
                        labels
                )
        );

        // The adapter holds DisplayOption objects; ArrayAdapter shows each one via its toString.
        input.setAdapter(
                new ArrayAdapter(
                        input.getContext(),
                        android.R.layout.simple_spinner_dropdown_item,
                        collection
                )
        );

        // Replaced on every rebuild, so only the latest adapter's selection handler is active.
        input.setOnItemClickListener((parent, view, position, id) -> BillingExceptionsFormItem.onReasonSelected(
                input,
                vm,
                parent,
                view,
                position,
                id
        ));
    }

    private static void onReasonSelected(
            CustomAutoCompleteTextView input,
            BillingExceptionFormViewModel viewModel,
            AdapterView parent,
            View view,
            int position,
            long id
    ) {
        Intrinsics.checkNotNullParameter(input, "$this_with");
        Intrinsics.checkNotNullParameter(viewModel, "$data");

        // Reads through the adapter because the dropdown position refers to its current, possibly
        // filtered, entries. A missing adapter or a non-DisplayOption entry selects null.
        final Object item = input.getAdapter() == null ? null : input.getAdapter().getItem(position);
        viewModel.setSelectedException(
                (
                        item instanceof DisplayOption ? (DisplayOption) item : null
                ) == null ?
                        null :
                        (Constant) ((DisplayOption) item).getValue()
        );
        ViewExtensionsKt.hideKeyboard(input);
        // Hiding the keyboard and clearing focus follow the selection, so editing stops once a
        // reason is picked.
        ViewExtensionsKt.clearRootFocus(input);
    }

    private static String optionLabel(DisplayOption displayOption) {
        return displayOption.getLabel();
    }

    // Rebuilds the reason list after the exception options have changed
    public static void onConstantsLoaded(BillingExceptionsFormItem item, BillingExceptionFormViewModel vm) {
        item.populateReasons(vm);
    }

    @Override
    public boolean isSameAs(Item<?> item) {
        // Any item with the same layout matches, so the form is matched by layout rather than by
        // its data.
        return item != null && this.getLayout() == item.getLayout();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (other instanceof BillingExceptionsFormItem) {
            BillingExceptionsFormItem that = (BillingExceptionsFormItem) other;
            // Equality and hashCode both rest on data alone.
            return Intrinsics.areEqual(data, that.data);
        }

        return false;
    }

    @Override
    public int hashCode() {
        return data.hashCode();
    }

    @Override
    public void bind(TicketDetailsFormBindingBase viewBinding, int position) {
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");

        // The binding must be stored before observeConstants and bindSubmitListener, both of which
        // read it.
        this.setBinding(viewBinding);
        viewBinding.setTicketDetails(data);

        this.observeConstants(data);
        this.bindSubmitListener(data);

        // Refresh comes last, after the options callback is registered, so any options it changes
        // reach populateReasons.
        data.refreshExceptions();
    }

    @Override
    public int getLayout() {
        return R.layout.item_billing_exception_form;
    }

    @Override
    public String toString() {
        return "BillingExceptionsFormItem(data=" + data + ')';
    }

    public final TicketDetailsFormBindingBase getBinding() {
        TicketDetailsFormBindingBase current = binding;
        // Before Unit has run, no binding is stored and Intrinsics.throwUninitializedPropertyAccessException is reached.
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        return current;
    }

    public final void setBinding(TicketDetailsFormBindingBase item) {
        Intrinsics.checkNotNullParameter(item, "<set-?>");
        this.binding = item;
    }

    /**
     * Inner class: each options change rebuilds the reason list on the outer item that registered
     * it.
     */
    final class OptionsChangedCallback extends Lambda implements Function1 {
        final BillingExceptionFormViewModel viewModel;

        OptionsChangedCallback(BillingExceptionFormViewModel viewModel) {
            super(1);
            this.viewModel = viewModel;
        }

        @Override
        public Object invoke(Object arg) {
            this.onChanged((ObservableField) arg);
            return Unit.INSTANCE;
        }

        public final void onChanged(ObservableField it) {
            Intrinsics.checkNotNullParameter(it, "it");
            BillingExceptionsFormItem.onConstantsLoaded(BillingExceptionsFormItem.this, viewModel);
        }
    }
}
