/*
 * Shows a list of change-log strings in a RecyclerView, one inflated item_change_log row per
 * string. A null list shows no rows, and setItems swaps in a whole new list and redraws every row.
 */
package com.jaldelin.fieldserviceapp.changelog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.core.util.MiscUtilsKt;

import com.jaldelin.fieldserviceapp.R;

import java.util.List;

import kotlin.jvm.internal.StringCompanionObject;

public final class ChangeLogAdapter extends RecyclerView.Adapter<ChangeLogViewHolder> {
    private List<String> items;

    public ChangeLogAdapter(List<String> items) {
        this.items = items;
    }

    public ChangeLogAdapter() {
        this(null);
    }

    @Override
    public ChangeLogViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_change_log, parent, false);

        return new ChangeLogViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ChangeLogViewHolder holder, int position) {
        // A null list gives a count of zero, so rows are only bound when a list is present. A null
        // entry inside the list is shown as whatever MiscUtilsKt.empty returns, so setText is not
        // handed a null string.
        String item = items == null ? null : items.get(position);
        String text = item == null ? MiscUtilsKt.empty(StringCompanionObject.INSTANCE) : item;

        holder.getTitleView().setText(text);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Keeps the caller's list reference as it is. Later changes made to that list appear only
     * after another notify call.
     */
    public final void setItems(List<String> items) {
        this.items = items;

        notifyDataSetChanged();
    }
}
