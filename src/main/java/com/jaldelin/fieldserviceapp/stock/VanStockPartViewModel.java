/*
 * Observable wrapper that exposes one Spare to data binding. Text getters fall back to
 * MiscUtilsKt.empty when the part's field is null, availability and location read and write the
 * part itself, and selection, expansion and quantity live only in this wrapper.
 */
package com.jaldelin.fieldserviceapp.stock;

import app.spare.Spare;
import app.core.util.MiscUtilsKt;

import kotlin.jvm.internal.StringCompanionObject;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class VanStockPartViewModel extends androidx.databinding.BaseObservable {
    private final Spare part;
    private boolean selected;
    private boolean expanded;
    private int quantity;

    public VanStockPartViewModel(Spare vanStockPart) {
        Intrinsics.checkNotNullParameter(vanStockPart, "vanStockPart");
        this.part = vanStockPart;
    }

    public final String getPartNumber() {
        // Uses the same null fallback as getDescription and getUnit; getLocation and getTags
        // return the part's value without one.
        return this.part.getArticleNr() != null ? this.part.getArticleNr() : MiscUtilsKt.empty(StringCompanionObject.INSTANCE);
    }

    public final List<String> getTags() {
        return this.part.getModels();
    }

    public final boolean isAvailable() {
        return this.part.getConfirmed();
    }

    public final String getDescription() {
        return this.part.getEntryIdent() != null ? this.part.getEntryIdent() : MiscUtilsKt.empty(StringCompanionObject.INSTANCE);
    }

    public final String getUnit() {
        return this.part.getTyp() != null ? this.part.getTyp() : MiscUtilsKt.empty(StringCompanionObject.INSTANCE);
    }

    public final int getQuantity() {
        return this.quantity;
    }

    public final String getLocation() {
        return this.part.getInCarLocation();
    }

    public final Spare getPart() {
        return this.part;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    public final boolean isExpanded() {
        return this.expanded;
    }

    /**
     * Writes the confirmed flag that isAvailable reads back.
     */
    public final void setInStock(boolean inStock) {
        this.part.setConfirmed(inStock);
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    public final void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    /**
     * Writes the in-car location that getLocation returns, then notifies observers of all
     * properties. The other setters here do not notify.
     */
    public final void setComment(String comment) {
        this.part.setInCarLocation(comment);
        this.notifyChange();
    }
}
