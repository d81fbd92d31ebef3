// Stands in for the groupie library's GroupieViewHolder (com.xwray.groupie), which no registry here
// serves. Written from the app's calls: a RecyclerView holder made from an item view.
package com.xwray.groupie;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GroupieViewHolder extends RecyclerView.ViewHolder {

    /** The item this holder shows, set by the adapter on bind and cleared by Item.unbind. */
    Item<?> item;

    public GroupieViewHolder(View itemView) {
        super(itemView);
    }
}
