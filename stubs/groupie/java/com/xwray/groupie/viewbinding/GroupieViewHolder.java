// Stands in for the groupie library's viewbinding GroupieViewHolder (com.xwray.groupie.viewbinding),
// which no registry here serves: the holder of a view-binding item, keeping the row's binding.
package com.xwray.groupie.viewbinding;

import androidx.viewbinding.ViewBinding;

public class GroupieViewHolder<T extends ViewBinding> extends com.xwray.groupie.GroupieViewHolder {

    public final T binding;

    public GroupieViewHolder(T binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
