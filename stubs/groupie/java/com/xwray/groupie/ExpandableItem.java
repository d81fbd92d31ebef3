// Stands in for the groupie library's ExpandableItem (com.xwray.groupie), which no registry here
// serves. Written from the app's calls: the header of an ExpandableGroup is handed its group.
package com.xwray.groupie;

public interface ExpandableItem {

    /** Called once, while the group is being made, with the group this item heads. */
    void setExpandableGroup(ExpandableGroup onToggleListener);
}
