/*
 * Base node that binds one report element model to a form entry and tracks its value snapshots and
 * validation errors. Subclass setters go through onValueChangedDefaults to onValueChanged, which
 * writes to the model's outputs and fires the registered callback. activate and sync copy the
 * model value into savedValue and previousValue. recalculate validates savedValue, so errors
 * reflect the last snapshot rather than the latest edit. refresh sets validity by evaluating the
 * model name as a condition.
 */
package com.jaldelin.fieldserviceapp.form.field;

import android.util.Log;

import com.jaldelin.applicationservice.domain.reporting.ExpressionContext;
import com.jaldelin.applicationservice.domain.reporting.calculation.ReportElement;
import com.jaldelin.applicationservice.domain.reporting.input.ClearingRule;
import com.jaldelin.applicationservice.domain.reporting.input.ValueSource;
import com.jaldelin.fieldserviceapp.reporting.model.ReportingNode;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class FormField<E extends ReportElement> extends ReportingNode {
    public static final Companion Companion = new Companion(null);
    private ReportingNode parent;
    private final E model;
    /**
     * Starts empty and is replaced as a whole by each recalculate.
     */
    private List<String> errors;
    private boolean enabled;
    private Function0<Unit> onValueChangedCallback;
    private static final String TAG = FormField.class.getSimpleName();
    /**
     * Snapshot of the model value taken by activate or sync; onValueChanged compares incoming
     * values against it.
     */
    private Object savedValue;
    /**
     * The snapshot held before the latest activate; sync makes it equal to savedValue.
     */
    private Object previousValue;

    public FormField(final E model) {
        super(model);

        Intrinsics.checkNotNullParameter(model, "model");
        this.model = model;
        this.errors = CollectionsKt.emptyList();
    }

    /**
     * A value counts as missing only when the field is editable, the model is required and its
     * value is still the default.
     */
    private final boolean isValueMissing() {
        return isEditable() && model.isRequired() && ReportElement.isDefaultValue$default(model, null, 1, null);
    }

    /**
     * Applies default arguments from a bit mask: bit 0x2 forces notify to true and bit 0x4 forces
     * force to false, whatever was passed. With mask 6, which every subclass here uses, a call
     * always notifies and never forces. A non-null marker is rejected.
     */
    public static void onValueChangedDefaults(final FormField formField, final Object obj, boolean notify, boolean force, final int mask, final Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onValueChanged");
        }
        if ((mask & 0x2) != 0x0) {
            notify = true;
        }
        if ((mask & 0x4) != 0x0) {
            force = false;
        }

        formField.onValueChanged(obj, notify, force);
    }

    @Override
    public void refresh() {
        String name = model.getName();
        // A null name counts as valid; any other name is evaluated as a condition expression.
        setValid(name == null || ExpressionContext.INSTANCE.evaluateCondition(name));
    }

    @Override
    public void recalculate() {
        List<String> newErrors;
        if (isEditable()) {
            // The required check comes first, so a missing value yields only that message and the
            // validation rules are not run.
            if (isValueMissing()) {
                newErrors = CollectionsKt.listOf("The field is required.");
            } else {
                Map<String, String> validationRules = model.getValidationRules();
                if (!validationRules.isEmpty()) {
                    // The rules are checked against savedValue, not the model's live value.
                    newErrors = ExpressionContext.INSTANCE.validate(model.getValidationRules(), savedValue);
                } else {
                    newErrors = CollectionsKt.emptyList();
                }
            }
        } else {
           newErrors = CollectionsKt.emptyList();
        }

        errors = newErrors;
    }

    @Override
    public boolean equals(Object other) {
        // Equality covers the model, title, errors and both snapshots; the callback, parent and
        // enabled flag are ignored.
        if (!(other instanceof FormField)){return false;}

        if (model.equals(((FormField) other).model) && Intrinsics.areEqual(this.getTitle(), ((FormField) other).getTitle()) && errors.equals(((FormField) other).errors) && Intrinsics.areEqual(savedValue, ((FormField) other).savedValue) && Intrinsics.areEqual(previousValue, ((FormField) other).previousValue)) {
            return true;
        }

        return false;
    }

    @Override
    public int hashCode() {
        return (((((((getModel().hashCode() * 31 + (getTitle() == null ? 0 : getTitle().hashCode())) * 31) + this.errors.hashCode()) * 31)) + (this.savedValue == null ? 0 : this.savedValue.hashCode())) * 31) + (this.previousValue != null ? this.previousValue.hashCode() : 0);
    }

    @Override
    public void activate() {
        // Order matters: the old snapshot moves to previousValue before readValue overwrites
        // savedValue.
        previousValue = savedValue;
        savedValue = readValue();

        model.setOutputValuesIfActive(savedValue);
    }

    public final void sync() {
        // Each ClearingRule among the value sources overwrites the default value, so the last one
        // wins.
        Iterator<ValueSource> inputSourceElement = getModel().getInput().getValueSources().iterator();
        while (inputSourceElement.hasNext()) {
            ValueSource initChild = inputSourceElement.next();
            if (initChild instanceof ClearingRule) {
                getModel().setDefaultValue(initChild.getValue());
            }
        }
        // Both snapshots become the current value, so previousValue equals savedValue after sync.
        previousValue = savedValue = readValue();
    }

    public final Object getSavedValue() {
        return this.savedValue;
    }

    public final List<String> getErrors() {
        return this.errors;
    }

    protected final E getModel() {
        return this.model;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    /**
     * Overridable; StringField substitutes an empty string for null.
     */
    public Object readValue() {
        return model.getValue();
    }

    public final void onValueChanged(final Object obj, final boolean notify, final boolean force) {
        try {
            // An unchanged value is skipped unless force is set; savedValue itself is only updated
            // by activate and sync.
            if (!Intrinsics.areEqual(obj, savedValue) || force) {
                this.model.setOutputValuesIfActive(obj);
                if (notify) {
                    final Function0<Unit> callback = this.onValueChangedCallback;
                    if (callback != null) {
                        callback.invoke();
                    }
                }
            }
        }
        catch (ClassCastException ex) {
            // A model that rejects the value's type throws ClassCastException, which is logged,
            // and the callback does not run.
            Log.e(FormField.TAG, "Value that you are trying to change is not of the same type", (Throwable)ex);
        }
    }

    public final void setOnValueChanged(final Function0<Unit> onValueChanged) {
        this.onValueChangedCallback = onValueChanged;
    }

    public void setParent(final ReportingNode node) {
        parent = node;
    }

    public final void setEnabled(final boolean enabled) {
        this.enabled = enabled;
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
