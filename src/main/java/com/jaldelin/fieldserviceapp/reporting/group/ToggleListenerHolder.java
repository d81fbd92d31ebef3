/*
 * Groupie Section that can act as the header of an ExpandableGroup; the group hands itself over
 * through setExpandableGroup and is kept here.
 */
package com.jaldelin.fieldserviceapp.reporting.group;

import com.xwray.groupie.ExpandableGroup;
import com.xwray.groupie.ExpandableItem;

import com.xwray.groupie.Section;

public final class ToggleListenerHolder extends Section implements ExpandableItem {

    private ExpandableGroup toggleListener;

    @Override
    public void setExpandableGroup(ExpandableGroup onToggleListener) {
        toggleListener = onToggleListener;
    }
}
