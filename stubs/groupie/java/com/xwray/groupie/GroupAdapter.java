// Stands in for the groupie library's GroupAdapter (com.xwray.groupie), which no registry here
// serves. Written from the app's calls: a RecyclerView adapter over a list of groups that shows
// their rows in order, inflates each item's layout, lets the item bind it, and updates the list by
// diffing the old rows against the new ones.
package com.xwray.groupie;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class GroupAdapter<VH extends GroupieViewHolder> extends RecyclerView.Adapter<VH> {

    private final List<Group> groups = new ArrayList<>();
    /** The rows shown, in order: every group flattened. */
    private List<Item<?>> rows = new ArrayList<>();
    /** Nested groups call this when the rows they show change (e.g. on expand or collapse). */
    private final Runnable groupChanged = this::refresh;
    /** The item whose view type was asked for last, so its holder is made from it. */
    private Item<?> lastItemForViewType;

    public GroupAdapter() {
    }

    /**
     * Replaces all groups. Rows whose items are the same (Item.isSameAs) stay and are rebound only
     * when their content differs (Item.hasSameContentAs); the others are removed, inserted or
     * moved.
     */
    public void update(Collection<? extends Group> newGroups) {
        detachAll();
        groups.addAll(newGroups);
        for (Group group : groups) {
            Groups.observe(group, groupChanged);
        }
        dispatch(Groups.flatten(groups), false);
    }

    /** Appends the groups after the ones shown. */
    public void addAll(Collection<? extends Group> moreGroups) {
        for (Group group : moreGroups) {
            groups.add(group);
            Groups.observe(group, groupChanged);
        }
        refresh();
    }

    /** Removes this group (the same instance) and its rows. */
    public void remove(Group group) {
        for (Iterator<Group> it = groups.iterator(); it.hasNext(); ) {
            if (it.next() == group) {
                it.remove();
                Groups.observe(group, null);
                refresh();
                return;
            }
        }
    }

    /** Removes every group. */
    public void clear() {
        detachAll();
        refresh();
    }

    /** The item shown at this adapter position. */
    public Item<?> getItem(int position) {
        return rows.get(position);
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public int getItemViewType(int position) {
        Item<?> item = rows.get(position);
        lastItemForViewType = item;
        return item.getLayout();
    }

    @Override
    @SuppressWarnings("unchecked")
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        Item<?> item = lastItemForViewType;
        if (item == null || item.getLayout() != viewType) {
            item = null;
            for (Item<?> row : rows) {
                if (row.getLayout() == viewType) {
                    item = row;
                    break;
                }
            }
            if (item == null) {
                throw new IllegalStateException("No item with layout " + viewType);
            }
        }
        View itemView = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return (VH) item.createViewHolder(itemView);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(VH holder, int position) {
        Item<VH> item = (Item<VH>) rows.get(position);
        holder.item = item;
        item.bind(holder, position);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewRecycled(VH holder) {
        Item<VH> item = (Item<VH>) holder.item;
        if (item != null) {
            item.unbind(holder);
        }
    }

    private void detachAll() {
        for (Group group : groups) {
            Groups.observe(group, null);
        }
        groups.clear();
    }

    /** Re-reads the rows after the groups changed; rows are matched by identity. */
    private void refresh() {
        dispatch(Groups.flatten(groups), true);
    }

    private void dispatch(List<Item<?>> newRows, boolean byIdentity) {
        List<Item<?>> oldRows = rows;
        rows = newRows;
        DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldRows.size();
            }

            @Override
            public int getNewListSize() {
                return newRows.size();
            }

            @Override
            public boolean areItemsTheSame(int oldPosition, int newPosition) {
                Item<?> oldItem = oldRows.get(oldPosition);
                Item<?> newItem = newRows.get(newPosition);
                return byIdentity ? oldItem == newItem : newItem.isSameAs(oldItem);
            }

            @Override
            public boolean areContentsTheSame(int oldPosition, int newPosition) {
                return byIdentity || newRows.get(newPosition).hasSameContentAs(oldRows.get(oldPosition));
            }
        }).dispatchUpdatesTo(this);
    }
}
