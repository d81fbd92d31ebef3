/*
 * Maps a group name to an int color. Both fields carry @SerializedName for Gson, which maps the
 * JSON keys group and color onto them.
 */
package app.ticket;

import app.update.AppInfoModel;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class TicketGroupColor implements AppInfoModel {
    /**
     * The fields are non-final so that Gson can assign them reflectively. The class itself never
     * reassigns them after construction.
     */
    @SerializedName("group")
    private String group;
    @SerializedName("color")
    private int color;

    public TicketGroupColor(String group, int color) {
        Intrinsics.checkNotNullParameter(group, "group");
        this.group = group;
        this.color = color;
    }

    public final int getColor() {
        return this.color;
    }

    public final String getGroup() {
        return this.group;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TicketGroupColor)) return false;

        TicketGroupColor o = (TicketGroupColor) other;
        if (!Intrinsics.areEqual(this.group, o.group)) return false;
        if (this.color != o.color) return false;

        return true;
    }

    public int hashCode() {
        // The group hash is multiplied by 31 and the color is added unchanged, so equal pairs hash
        // alike.
        return this.group.hashCode() * 31 + this.color;
    }

    public String toString() {
        return "TicketGroupColor(group=" + this.group + ", color=" + this.color + ")";
    }
}
