// Stands in for the groupie library's Group (com.xwray.groupie), which no registry here serves.
// Written from the app's calls: the app only uses Group as the common type of items, sections and
// expandable groups; how a group turns into adapter rows lives in Groups.
package com.xwray.groupie;

/**
 * Anything a GroupAdapter can show: a single {@link Item}, a {@link Section} or an
 * {@link ExpandableGroup}.
 */
public interface Group {
}
