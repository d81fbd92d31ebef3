// Stands in for the groupie library's viewbinding BindableItem (com.xwray.groupie.viewbinding),
// which no registry here serves. Written from the app's calls: an item that binds the row's
// binding and may undo it in unbind. The app's items of this kind use generated data-binding
// classes (which are view bindings too) and give no way to make the binding, so the holder gets
// the data binding of the inflated layout.
package com.xwray.groupie.viewbinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBinding;

import com.xwray.groupie.Item;

public abstract class BindableItem<T extends ViewBinding> extends Item<GroupieViewHolder<T>> {

    public BindableItem() {
    }

    public abstract void bind(T viewBinding, int position);

    @Override
    public void bind(GroupieViewHolder<T> viewHolder, int position) {
        bind(viewHolder.binding, position);
    }

    @Override
    @SuppressWarnings("unchecked")
    public GroupieViewHolder<T> createViewHolder(View itemView) {
        ViewDataBinding binding = DataBindingUtil.bind(itemView);
        return new GroupieViewHolder<>((T) binding);
    }
}
