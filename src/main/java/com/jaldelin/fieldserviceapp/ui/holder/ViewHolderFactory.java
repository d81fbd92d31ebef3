package com.jaldelin.fieldserviceapp.ui.holder;

import android.view.View;

import d.g.a.g_2;

public abstract class ViewHolderFactory extends g_2<ContainerViewHolder> {

    public ViewHolderFactory() {
    }

    /**
     * Every holder this factory creates wraps the given item view in a ContainerViewHolder.
     */
    @Override
    public ContainerViewHolder i(View itemView) {
        return new ContainerViewHolder(itemView);
    }

    public ViewHolderFactory(long id) {
        super(id);
    }
}
