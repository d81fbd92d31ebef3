/*
 * Wraps a domain ReportRow and turns its elements into form fields, choosing each field class from
 * the element's runtime type and skipping types it does not map. The fields are enabled only when
 * the row is top level and each gets this row as parent. copyWithObserver copies the domain row
 * under a new UUID, wraps it with the same parent group and wires every field to one change
 * callback. hasFilledItems reports whether an editable row holds any editable field whose value
 * differs from its default.
 */
package com.jaldelin.fieldserviceapp.reporting.row;

import android.util.Log;

import com.jaldelin.applicationservice.domain.reporting.ReportRow;
import com.jaldelin.applicationservice.domain.reporting.node.DuplicableReportNode;
import com.jaldelin.applicationservice.domain.reporting.node.SerializationUtil;
import com.jaldelin.applicationservice.domain.reporting.calculation.CounterOutput;
import com.jaldelin.applicationservice.domain.reporting.calculation.DateTimeOutput;
import com.jaldelin.applicationservice.domain.reporting.calculation.DefaultedItem;
import com.jaldelin.applicationservice.domain.reporting.calculation.IntegerElement;
import com.jaldelin.applicationservice.domain.reporting.calculation.NumberOutput;
import com.jaldelin.applicationservice.domain.reporting.calculation.ObjectOutput;
import com.jaldelin.applicationservice.domain.reporting.calculation.ReportElement;
import com.jaldelin.applicationservice.domain.reporting.calculation.SelectElement;
import com.jaldelin.applicationservice.domain.reporting.calculation.SimpleItem;
import com.jaldelin.applicationservice.domain.reporting.calculation.StringElement;
import com.jaldelin.applicationservice.domain.reporting.calculation.StringItem;
import com.jaldelin.applicationservice.domain.reporting.calculation.StringOutput;
import com.jaldelin.applicationservice.domain.reporting.calculation.TextElement;
import com.jaldelin.applicationservice.domain.reporting.calculation.TranslatedLabelOutput;
import com.jaldelin.fieldserviceapp.reporting.model.ReportingNode;
import com.jaldelin.fieldserviceapp.form.field.CheckboxField;
import com.jaldelin.fieldserviceapp.form.field.DateField;
import com.jaldelin.fieldserviceapp.form.field.DecimalField;
import com.jaldelin.fieldserviceapp.form.field.DurationField;
import com.jaldelin.fieldserviceapp.form.field.FormField;
import com.jaldelin.fieldserviceapp.form.field.InputType;
import com.jaldelin.fieldserviceapp.form.field.LongField;
import com.jaldelin.fieldserviceapp.form.field.NumericField;
import com.jaldelin.fieldserviceapp.form.field.SelectField;
import com.jaldelin.fieldserviceapp.form.field.StringField;
import com.jaldelin.fieldserviceapp.form.field.TextField;
import com.jaldelin.fieldserviceapp.form.field.TimeField;
import com.jaldelin.fieldserviceapp.reporting.group.ReportingGroup;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import kotlin.jvm.functions.Function0;

public final class ReportingRow extends ReportingNode {

    private final ReportRow row;
    private final boolean topLevel;
    private final ReportingGroup parentGroup;
    private final List<FormField<?>> items;

    /**
     * Checks run in order and the first match wins, so a node matching several types gets the
     * field of the earliest check.
     */
    private final List<FormField<?>> createItems(List<? extends DuplicableReportNode> nodes) {
        FormField<?> item;

        List<FormField<?>> result = new ArrayList();

        for (DuplicableReportNode node : nodes) {
            // Examples: a StringOutput becomes a multiline TextField, a TextElement a
            // scanner-input TextField, an IntegerElement a number-input TextField.
            if (node instanceof DateTimeOutput) {
                item = new StringField((DateTimeOutput) node);
            } else if (node instanceof StringOutput) {
                item = new TextField((ReportElement) node, InputType.Multiline);
            } else if (node instanceof StringElement) {
                item = new TextField((ReportElement) node, InputType.Normal);
            } else if (node instanceof TextElement) {
                item = new TextField((ReportElement) node, InputType.Scanner);
            } else if (node instanceof IntegerElement) {
                item = new TextField((ReportElement) node, InputType.Number);
            } else if (node instanceof StringItem) {
                item = new DateField((StringItem) node);
            } else if (node instanceof ObjectOutput) {
                item = new TimeField((ObjectOutput) node);
            } else if (node instanceof NumberOutput) {
                item = new DurationField((NumberOutput) node);
            } else if (node instanceof DefaultedItem) {
                item = new SelectField((DefaultedItem) node);
            } else if (node instanceof SimpleItem) {
                item = new CheckboxField((SimpleItem) node);
            } else if (node instanceof TranslatedLabelOutput) {
                item = new DecimalField((TranslatedLabelOutput) node);
            } else if (node instanceof CounterOutput) {
                item = new LongField((CounterOutput) node);
            } else if (node instanceof SelectElement) {
                item = new NumericField((SelectElement) node);
            } else {
                // Unmapped node types are logged under ROWLAYOUT and dropped, so items can be
                // shorter than the row's children and indices need not line up.
                Log.d("ROWLAYOUT", Intrinsics.stringPlus("Missing ", node.getClass().getName()));
                item = null;
            }

            // Fields follow the row's topLevel flag, so every field of a non-top-level row is
            // disabled.
            if (item != null)
                item.setEnabled(isTopLevel());

            if(item != null)
                item.setParent(this);

            if (item != null) {
                result.add(item);
            }
        }

        return result;
    }

    public ReportingRow(ReportRow row,
                        boolean topLevel,
                        ReportingGroup parentGroup) {

        super(row);

        this.row = row;
        this.topLevel = topLevel;
        this.parentGroup = parentGroup;

        // Runs last because createItems reads isTopLevel() and passes this as parent, both needing
        // the fields above set first.
        items = createItems(this.row.getChildren());
    }

    @Override
    public final List<FormField<?>> getChildren() {
        return items;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof ReportingRow)) {
            return false;
        }

        // Items and parentGroup take no part; equality rests on the domain row, the title and
        // isRequired.
        if (!Intrinsics.areEqual(this.row, ((ReportingRow) other).row)) {
            return false;
        }

        if (!Intrinsics.areEqual(getTitle(), ((ReportingRow) other).getTitle())) {
            return false;
        }
        return this.isRequired() == ((ReportingRow) other).isRequired();
    }

    @Override
    public int hashCode() {
        int result = this.row.hashCode();
        // A null title adds 0, matching areEqual treating two null titles as equal.
        result = result * 31 + (getTitle() == null ? 0 : getTitle().hashCode());
        return result * 31 + Boolean.hashCode(this.isRequired());
    }

    /**
     * The copy keeps this row's parent group but is not added to that group's row list here.
     */
    public final ReportingRow copyWithObserver(Function0<Unit> changeObserver) {
        ReportRow currentRow = this.row;

        String id = UUID.randomUUID().toString();

        DuplicableReportNode copyTemp = SerializationUtil.deepCopy(currentRow);

        DuplicableReportNode copyDuplicate = null;
        if (copyTemp != null) {
            copyDuplicate = copyTemp;

            // The copy gets no level, a fresh random UUID and a config rebuilt from that UUID, as
            // ReportingGroup does for groups.
            copyDuplicate.setLevel(null);
            copyDuplicate.setUuid(id);
            copyDuplicate.setConfig(copyDuplicate.buildUuidConfig());
            // mask 3: both arguments take their default values
            DuplicableReportNode.setDynamicDest$default(copyDuplicate, null, false, 3, null);
        }

        // A null copy or one that is not a ReportRow ends in IllegalStateException.
        ReportRow copyGroup = (copyDuplicate instanceof ReportRow) ? (ReportRow) copyDuplicate : null;
        if (copyGroup == null) {
            throw new IllegalStateException("Couldn't create a copy");
        }

        // topLevel false creates every field of the copy disabled; each field then gets its own
        // ObserverAction and syncs after the listener is attached.
        ReportingRow result = new ReportingRow(copyGroup, false, getParentGroup());

        for ( FormField item : result.getChildren()) {
            item.setOnValueChanged(new ObserverAction(changeObserver));
            item.sync();
        }

        return result;
    }

    /**
     * Returns false outright for a non-editable row; otherwise stops at the first editable field
     * whose entity is not at its default value. Example: a disabled field holding a value plus an
     * editable field at default gives false.
     */
    public final boolean hasFilledItems() {
        if (this.isEditable()) {
            for (FormField<?> item : this.getChildren()) {
                // The trailing 1 and null pass the default for isDefaultValue's single optional
                // argument.
                if (item.isEditable() && !ReportElement.isDefaultValue$default((ReportElement) item.getEntity(), null, 1, null)) {
                    return true;
                }
            }
        }

        return false;
    }

    public ReportingGroup getParentGroup() {
        return parentGroup;
    }

    public final boolean isTopLevel() {
        return this.topLevel;
    }

    public final ReportRow getRow() {
        return this.row;
    }
}
