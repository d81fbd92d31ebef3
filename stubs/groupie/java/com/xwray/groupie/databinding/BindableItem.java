// Stands in for the groupie library's databinding BindableItem (com.xwray.groupie.databinding),
// which no registry here serves. Written from the app's calls: an item whose layout is a data-binding
// layout; subclasses bind the row's generated binding.
package com.xwray.groupie.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xwray.groupie.Item;

public abstract class BindableItem<T extends ViewDataBinding> extends Item<GroupieViewHolder<T>> {

    public BindableItem() {
    }

    public abstract void bind(T viewBinding, int position);

    /** Binds the row, then applies the binding's pending changes at once. */
    @Override
    public void bind(GroupieViewHolder<T> viewHolder, int position) {
        bind(viewHolder.binding, position);
        viewHolder.binding.executePendingBindings();
    }

    /** The holder keeps the binding made for the inflated layout. */
    @Override
    public GroupieViewHolder<T> createViewHolder(View itemView) {
        T binding = DataBindingUtil.bind(itemView);
        return new GroupieViewHolder<>(binding);
    }
}
