/*
 * Holds the views of a swipeable list as public final fields: the SwipingRecyclerView, a counter
 * text, left and right image buttons, a divider and a constraint Barrier. The constructor passes
 * the component, root and observed-field count to ViewDataBinding and then stores the views. The
 * protected WeekViewModel field mItem is not read here.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.jaldelin.fieldserviceapp.custom.SwipingRecyclerView;
import com.jaldelin.fieldserviceapp.home.archive2.WeekViewModel;

public abstract class SwipingListBinding extends ViewDataBinding {
    public final SwipingRecyclerView recyclerView;
    public final TextView counterText;
    public final ImageButton leftButton;
    public final ImageButton rightButton;
    public final View divider;
    public final Barrier barrier;
    protected WeekViewModel mItem;
    protected SwipingListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SwipingRecyclerView recyclerView, TextView counterText, ImageButton leftButton, ImageButton rightButton, View divider, Barrier barrier
) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.counterText = counterText;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.divider = divider;
        this.barrier = barrier;
    }
}
