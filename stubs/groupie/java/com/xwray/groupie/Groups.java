// Stands in for part of the groupie library (com.xwray.groupie), which no registry here serves:
// the package's own helper that turns nested groups into the flat list of rows an adapter shows.
package com.xwray.groupie;

import java.util.ArrayList;
import java.util.List;

final class Groups {

    private Groups() {
    }

    /** Appends the visible rows of the group, in display order, to out. */
    static void flatten(Group group, List<Item<?>> out) {
        if (group instanceof Item) {
            out.add((Item<?>) group);
        } else if (group instanceof Section) {
            Section section = (Section) group;
            if (section.header != null) {
                flatten(section.header, out);
            }
            for (Group child : section.children) {
                flatten(child, out);
            }
        } else if (group instanceof ExpandableGroup) {
            ExpandableGroup expandable = (ExpandableGroup) group;
            flatten(expandable.header, out);
            if (expandable.expanded) {
                for (Group child : expandable.children) {
                    flatten(child, out);
                }
            }
        }
    }

    static List<Item<?>> flatten(List<? extends Group> groups) {
        List<Item<?>> out = new ArrayList<>();
        for (Group group : groups) {
            flatten(group, out);
        }
        return out;
    }

    /**
     * Makes a nested group report its structural changes to the given observer (its parent group
     * or the adapter); null detaches it. Items have no structure of their own to report.
     */
    static void observe(Group group, Runnable observer) {
        if (group instanceof Section) {
            ((Section) group).observer = observer;
        } else if (group instanceof ExpandableGroup) {
            ((ExpandableGroup) group).observer = observer;
        }
    }
}
