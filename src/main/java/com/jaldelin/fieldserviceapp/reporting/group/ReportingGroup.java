/*
 * Wraps a domain ReportGroup for the reporting screen, building one ReportingRow per child row and
 * deriving two flags by scanning every row's elements: hasAlert when any ConstantItem appears,
 * complete when no ObjectElement or ConstantItem appears. isActive combines the domain group's
 * active flag with complete, while setValid writes only the domain flag. copyWithObserver copies
 * the domain group under a new UUID and wraps it as a non-top-level group whose fields all report
 * changes to one callback. removeRow keeps the row list and ExpressionContext in step.
 */
package com.jaldelin.fieldserviceapp.reporting.group;

import com.jaldelin.applicationservice.domain.reporting.ExpressionContext;
import com.jaldelin.applicationservice.domain.reporting.ReportGroup;
import com.jaldelin.applicationservice.domain.reporting.ReportRow;
import com.jaldelin.applicationservice.domain.reporting.node.DuplicableReportNode;
import com.jaldelin.applicationservice.domain.reporting.node.SerializationUtil;
import com.jaldelin.applicationservice.domain.reporting.calculation.ConstantItem;
import com.jaldelin.applicationservice.domain.reporting.calculation.ObjectElement;
import com.jaldelin.applicationservice.domain.reporting.calculation.ReportElement;
import com.jaldelin.fieldserviceapp.reporting.model.ReportingNode;
import com.jaldelin.fieldserviceapp.form.field.FormField;
import com.jaldelin.fieldserviceapp.reporting.row.ReportingRow;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

import kotlin.jvm.functions.Function0;

public final class ReportingGroup extends ReportingNode {

    private final ReportGroup group;
    private final boolean topLevel;
    /**
     * Mutable so removeRow can drop entries; holds one wrapper per domain row, in the domain
     * order.
     */
    private final List<ReportingRow> rows;
    private final boolean hasAlert;
    private final boolean complete;

    public ReportingGroup(ReportGroup group,
                          boolean topLevel) {
        super(group);

        this.group = group;
        this.topLevel = topLevel;

        // Presizes to the child count, or 10 when the children are not a Collection; isTopLevel()
        // is read here, so topLevel must already be assigned, and rows of a non-top-level group
        // get disabled fields.
        Collection<ReportingRow> rowList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(group.getChildren(), 10));
        for (ReportRow rowGroup : group.getChildren()) {
            rowList.add(new ReportingRow(rowGroup, isTopLevel(), this));
        }
        this.rows = CollectionsKt.toMutableList(rowList);

        // set when any row contains a constant item
        boolean alert = false;
        alertSearch:
        for (ReportRow rowAlert : group.getChildren()) {
            for (ReportElement report : rowAlert.getChildren()) {
                if (report instanceof ConstantItem) {
                    alert = true;
                    break alertSearch;
                }
            }
        }
        this.hasAlert = alert;

        // set when no row contains an object element or a constant item
        boolean noSpecialElements = true;
        completeSearch:
        for (ReportRow rowComplete : group.getChildren()) {
            for (ReportElement report : rowComplete.getChildren()) {
                if (report instanceof ObjectElement || report instanceof ConstantItem) {
                    noSpecialElements = false;
                    break completeSearch;
                }
            }
        }
        // Example: a group whose only row holds one ObjectElement gets hasAlert false and complete
        // false, so isActive returns false even when the domain group is active.
        this.complete = noSpecialElements;

        // Called only after every field is assigned, so any overridden method it reaches, such as
        // isActive or getChildren, sees initialised state.
        refresh();
    }

    @Override
    public final List<ReportingRow> getChildren() {
        return rows;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof ReportingGroup)) {
            return false;
        }

        // Rows and hasAlert take no part; equality rests on the domain group, topLevel, isRequired
        // and complete.
        if (!Intrinsics.areEqual(this.group, ((ReportingGroup) other).group)) {
            return false;
        }
        if (!(this.topLevel == ((ReportingGroup) other).topLevel)) {
            return false;
        }
        if (!(this.isRequired() == ((ReportingGroup) other).isRequired())) {
            return false;
        }
        if (!(this.complete == ((ReportingGroup) other).complete)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Mixes the same four values as equals with the 31 multiplier, so equal groups hash alike.
        int resultHash = this.group.hashCode();

        int result = resultHash * 31 + Boolean.hashCode(this.topLevel);
        result = result * 31 + Boolean.hashCode(this.isRequired());

        return result * 31 + Boolean.hashCode(this.complete);
    }

    @Override
    public final boolean isActive() {
        return this.group.getActive() && this.complete;
    }

    @Override
    public void setValid(boolean valid) {
        // Writes only the domain flag; isActive can still return false afterwards when complete is
        // false.
        this.group.setActive(valid);
    }

    public final ReportingGroup copyWithObserver(Function0<Unit> changeObserver) {
        ReportGroup currentGroup = this.group;

        String id = UUID.randomUUID().toString();

        DuplicableReportNode copyTemp = SerializationUtil.deepCopy(currentGroup);

        DuplicableReportNode copyDuplicate = null;
        if (copyTemp != null) {
            copyDuplicate = copyTemp;

            // The copy gets no level, a fresh random UUID and a config rebuilt from that UUID
            // before it is wrapped.
            copyDuplicate.setLevel(null);
            copyDuplicate.setUuid(id);
            copyDuplicate.setConfig(copyDuplicate.buildUuidConfig());
            // mask 3: both arguments take their default values
            DuplicableReportNode.setDynamicDest$default(copyDuplicate, null, false, 3, null);
        }

        // A null copy or one that is not a ReportGroup ends in IllegalStateException rather than a
        // half-built group.
        ReportGroup copyGroup = (copyDuplicate instanceof ReportGroup) ? (ReportGroup) copyDuplicate : null;
        if (copyGroup == null) {
            throw new IllegalStateException("Couldn't create a copy");
        }

        // topLevel false means every field of the copy is created disabled.
        ReportingGroup result = new ReportingGroup(copyGroup, false);

        for (ReportingRow rows: result.getChildren()) {
            for (FormField item : rows.getChildren()) {
                // Each field gets its own ObserverAction around the same callback; sync runs after
                // the listener is attached.
                item.setOnValueChanged(new ObserverAction(changeObserver));
                item.sync();
            }
        }
        
        return result;
    }

    public final ReportGroup getGroup() {
        return this.group;
    }

    public final boolean isTopLevel() {
        return this.topLevel;
    }

    public final boolean hasAlert() {
        return hasAlert;
    }

    public final void removeRow(ReportingRow row) {
        getChildren().remove(row);

        // The ExpressionContext entry is removed by the row's config and UUID, matching the
        // identity a copy receives.
        ExpressionContext.INSTANCE.removeElement(row.getRow().getConfig(), row.getRow().getUuid());
    }
}
