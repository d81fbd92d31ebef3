/*
 * Immutable description of a tag group: an id, a label, a visibility flag and a list of tag items,
 * all fixed at construction. The shorter constructors and the mask-based one set visible to false
 * and tags to null when these are left out. The tag list is stored, but nothing in this class
 * returns it.
 */
package com.jaldelin.fieldserviceapp.home.ticketdetails.tagging;

import com.jaldelin.applicationservice.database.rawjson.ticket.TagItem;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

public final class TagGroup {
    private final int id;
    private final String label;
    private final boolean visible;
    private final List<TagItem> tags;

    public TagGroup(int id, String label, boolean visible, List<TagItem> tags) {
        this.id = id;
        this.label = label;
        this.visible = visible;
        this.tags = tags;
    }

    /**
     * Same as passing mask 12 to the mask constructor: not visible and no tags.
     */
    public TagGroup(int id, String label) {
        this(id, label, false, null);
    }

    public TagGroup(int id, String label, boolean visible) {
        this(id, label, visible, null);
    }

    // Default-arguments constructor: mask 4 defaults visible to false, mask 8 defaults tags to null
    public TagGroup(int id, String label, boolean visible, List tags, int mask, DefaultConstructorMarker marker) {
        // Only bits 4 and 8 are read, so id and label always come from the arguments. Example:
        // mask 12 with visible true and a list gives visible false and tags null; mask 0 keeps
        // both arguments.
        this(id, label, (mask & 4) != 0 ? false : visible, (mask & 8) != 0 ? null : (List) tags);
    }

    public final int getId() {
        return this.id;
    }

    public final boolean isVisible() {
        return this.visible;
    }

    public final String getLabel() {
        return this.label;
    }
}
