/*
 * Holds one category's notifications for a list section and derives what that section's header
 * shows. The icon and colour resources are chosen by category, and the count is the number of
 * items shown as text. The expanded flag is plain mutable state that the header item reads when it
 * is bound or clicked.
 */
package com.jaldelin.fieldserviceapp.list;

import com.jaldelin.fieldserviceapp.R;

import app.ticket.NotificationData;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class NotificationGroup extends androidx.databinding.BaseObservable {

    private final NotificationCategory category;
    /**
     * Stored as passed, not copied, so changes to the caller's list show up in getAssignments and
     * getCountText.
     */
    private final List<NotificationData> assignments;
    /**
     * False until setExpanded is called.
     */
    private boolean expanded;

    public NotificationGroup(NotificationCategory category, List<NotificationData> assignmentList) {
        Intrinsics.checkNotNullParameter(category, "category");
        Intrinsics.checkNotNullParameter(assignmentList, "assignmentList");
        this.category = category;
        this.assignments = assignmentList;
    }

    public final List<NotificationData> getAssignments() {
        return assignments;
    }

    public final NotificationCategory getCategory() {
        return category;
    }

    /**
     * Returns a boxed Integer so that NONE can yield null, meaning no icon. The default branch
     * throws only if a value outside the four cases is reached.
     */
    public final Integer getIconRes() {
        NotificationCategory category = this.category;
        Integer result;
        switch (category) {
            case INFO:
                result = R.drawable.ic_info_24dp;
                break;
            case WARNING:
                result = R.drawable.ic_warning_24dp;
                break;
            case CRITICAL:
                result = R.drawable.ic_critical_24dp;
                break;
            case NONE:
                result = null;
                break;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
        return result;
    }

    /**
     * Unlike the icon, every category has a colour, so a primitive is returned; NONE gives grey.
     */
    public final int getColorRes() {
        NotificationCategory category = this.category;
        int result;
        switch (category) {
            case INFO:
                result = R.color.blue;
                break;
            case WARNING:
                result = R.color.yellow;
                break;
            case CRITICAL:
                result = R.color.red;
                break;
            case NONE:
                result = R.color.grey;
                break;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
        return result;
    }

    /**
     * The number of assignments as a decimal string: a list of 3 gives "3", and an empty list
     * gives "0".
     */
    public final String getCountText() {
        return String.valueOf(this.assignments.size());
    }

    public final boolean isExpanded() {
        return this.expanded;
    }

    public final void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
