/*
 * Holds one billing exception together with a read-only flag, a reason label and a comment for a
 * row layout. The primary constructor requires model and comment to be non-null, while reason may
 * be null. The mask constructor fills an omitted reason or comment from the model and then
 * delegates to it. equals, hashCode and toString all cover the four fields.
 */
package com.jaldelin.fieldserviceapp.home.ticketdetails.billingexception;

import app.ticket.billing.BillingException;

import kotlin.jvm.internal.Intrinsics;

public final class BillingExceptionItemViewModel {
    private final BillingException model;
    private final boolean isReadOnly;
    /**
     * May be null; hashCode maps a null reason to 0 and equals compares it with areEqual.
     */
    private final String reason;
    private final String comment;

    public BillingExceptionItemViewModel(BillingException model, boolean isReadOnly, String reason, String comment) {
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(comment, "comment");
        this.model = model;
        this.isReadOnly = isReadOnly;
        this.reason = reason;
        this.comment = comment;
    }

    // Default-argument constructor: mask bit 4 takes the reason, bit 8 the comment from the model
    public BillingExceptionItemViewModel(BillingException model, boolean isReadOnly, String reason, String comment, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // Worked masks: 12 (4|8) takes both values from the model, 4 takes only the reason and
        // keeps the given comment, and 0 keeps both. A comment taken from the model still passes
        // through the primary constructor's non-null check.
        this(
                model,
                isReadOnly,
                (mask & 4) != 0 ? model.getConstant().getDisplayText() : reason,
                (mask & 8) != 0 ? model.getComment() : comment
        );
    }

    public final String getComment() {
        return this.comment;
    }

    public final BillingException getModel() {
        return model;
    }

    public final String getReason() {
        return reason;
    }

    public final boolean isReadOnly() {
        return isReadOnly;
    }

    public String toString() {
        return "BillingExceptionItemViewModel(model=" + model + ", isReadOnly=" + isReadOnly + ", reason=" + reason + ", comment=" + comment + ')';
    }

    public int hashCode() {
        // Chains with multiplier 31. For example, a model hash h and read-only true give
        // (h*31+1)*31 before the reason hash is added.
        int result = model.hashCode();
        int readOnlyHash = isReadOnly ? 1 : 0;

        result = (result * 31 + readOnlyHash) * 31;
        String reasonValue = reason;
        int reasonHash = reasonValue == null ? 0 : reasonValue.hashCode();
        // The comment is guaranteed non-null by the constructor, so its hashCode is called without
        // a null guard.
        result = (result + reasonHash) * 31 + comment.hashCode();
        return result;
    }

    public boolean equals(Object other) {
        // The same reference skips every field check and falls through to true.
        if (this != other) {
            if (other instanceof BillingExceptionItemViewModel) {
                BillingExceptionItemViewModel that = (BillingExceptionItemViewModel) other;
                if (!Intrinsics.areEqual(model, that.model)) {
                    return false;
                }

                if (isReadOnly != that.isReadOnly) {
                    return false;
                }

                if (!Intrinsics.areEqual(reason, that.reason)) {
                    return false;
                }

                if (!Intrinsics.areEqual(comment, that.comment)) {
                    return false;
                }
            } else {
                return false;
            }
        }

        return true;
    }
}
