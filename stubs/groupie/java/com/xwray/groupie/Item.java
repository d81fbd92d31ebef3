// Stands in for the groupie library's Item (com.xwray.groupie), which no registry here serves.
// Written from the app's calls: subclasses give the layout, bind the view holder, may create their
// own holder, and say which items are the same (for diffing) and which have the same content.
package com.xwray.groupie;

import android.view.View;

import java.util.concurrent.atomic.AtomicLong;

/**
 * One row of a GroupAdapter, shown with the layout {@link #getLayout()} names.
 */
public abstract class Item<VH extends GroupieViewHolder> implements Group {

    /** Items made without an id get one no other item has, counting down from -1. */
    private static final AtomicLong NEXT_ID = new AtomicLong(0);

    private final long id;

    public Item() {
        this(NEXT_ID.decrementAndGet());
    }

    public Item(long id) {
        this.id = id;
    }

    /** The layout resource of this row; it is also the row's view type. */
    public abstract int getLayout();

    public abstract void bind(VH viewHolder, int position);

    @SuppressWarnings("unchecked")
    public VH createViewHolder(View itemView) {
        return (VH) new GroupieViewHolder(itemView);
    }

    /** Called when the holder's view is recycled; the holder no longer shows this item. */
    public void unbind(VH viewHolder) {
        viewHolder.item = null;
    }

    /** Whether other stands for the same row: by default the same layout and the same id. */
    public boolean isSameAs(Item<?> other) {
        return other != null && getLayout() == other.getLayout() && id == other.id;
    }

    /** Whether the row for other would show the same as this one; by default equals. */
    public boolean hasSameContentAs(Item<?> other) {
        return equals(other);
    }
}
