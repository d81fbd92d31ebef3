/*
 * Base Groupie item whose createViewHolder wraps each item view in a ContainerViewHolder, giving
 * subclasses its cached getViewById lookup.
 */
package com.jaldelin.fieldserviceapp.ui.holder;

import android.view.View;

import com.xwray.groupie.Item;

public abstract class ViewHolderFactory extends Item<ContainerViewHolder> {

    public ViewHolderFactory() {
    }

    @Override
    public ContainerViewHolder createViewHolder(View itemView) {
        return new ContainerViewHolder(itemView);
    }

    /**
     * Passes the id to Groupie's Item constructor as this item's id.
     */
    public ViewHolderFactory(long id) {
        super(id);
    }
}
