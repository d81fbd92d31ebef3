// Stands in for the groupie library's Section (com.xwray.groupie), which no registry here serves.
// Written from the app's calls: a group shown as an optional header followed by its child groups.
package com.xwray.groupie;

import java.util.ArrayList;
import java.util.List;

public class Section implements Group {

    Group header;
    final List<Group> children = new ArrayList<>();
    /** Told when the rows this section shows change; set by the parent group or the adapter. */
    Runnable observer;
    private final Runnable childChanged = this::changed;

    public Section() {
    }

    public Section(Group header) {
        setHeader(header);
    }

    /** Shows the header's rows before the children, replacing any earlier header. */
    public void setHeader(Group header) {
        if (this.header != null) {
            Groups.observe(this.header, null);
        }
        this.header = header;
        Groups.observe(header, childChanged);
        changed();
    }

    /** Appends a child group after the ones already added. */
    public void add(Group group) {
        children.add(group);
        Groups.observe(group, childChanged);
        changed();
    }

    private void changed() {
        if (observer != null) {
            observer.run();
        }
    }
}
