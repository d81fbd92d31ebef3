// Stands in for the groupie library's ExpandableGroup (com.xwray.groupie), which no registry here
// serves. Written from the app's calls: a header group that is always shown and child groups that
// are shown only while the group is expanded; a header that is an ExpandableItem is handed the
// group so it can read and toggle the state.
package com.xwray.groupie;

import java.util.ArrayList;
import java.util.List;

public class ExpandableGroup implements Group {

    final Group header;
    final List<Group> children = new ArrayList<>();
    boolean expanded;
    /** Told when the rows this group shows change; set by the parent group or the adapter. */
    Runnable observer;

    public ExpandableGroup(Group expandableItem) {
        this(expandableItem, false);
    }

    public ExpandableGroup(Group expandableItem, boolean isExpanded) {
        this.header = expandableItem;
        this.expanded = isExpanded;
        Groups.observe(expandableItem, this::changed);
        // The header may read or change the state right away, before any child is added.
        if (expandableItem instanceof ExpandableItem) {
            ((ExpandableItem) expandableItem).setExpandableGroup(this);
        }
    }

    /** Appends a child group; it is shown while the group is expanded. */
    public void add(Group group) {
        children.add(group);
        Groups.observe(group, this::childChanged);
        childChanged();
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        if (this.expanded != expanded) {
            this.expanded = expanded;
            changed();
        }
    }

    /** Collapses an expanded group and expands a collapsed one. */
    public void onToggleExpanded() {
        setExpanded(!expanded);
    }

    private void childChanged() {
        // Hidden children change no rows.
        if (expanded) {
            changed();
        }
    }

    private void changed() {
        if (observer != null) {
            observer.run();
        }
    }
}
