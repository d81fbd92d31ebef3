// Stands in for the groupie library's databinding GroupieViewHolder (com.xwray.groupie.databinding),
// which no registry here serves: the holder of a data-binding item, keeping the row's binding.
package com.xwray.groupie.databinding;

import androidx.databinding.ViewDataBinding;

public class GroupieViewHolder<T extends ViewDataBinding> extends com.xwray.groupie.GroupieViewHolder {

    public final T binding;

    public GroupieViewHolder(T binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
