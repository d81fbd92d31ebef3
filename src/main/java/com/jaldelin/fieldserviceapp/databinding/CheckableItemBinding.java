/*
 * Abstract binding base for a checkable row with a checkbox, a title, an icon, a root
 * ConstraintLayout and a nested RecyclerView, plus a TicketsViewModel field for subclasses. The
 * constructor only stores the views.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldelin.fieldserviceapp.home.tickets.TicketsViewModel;

public abstract class CheckableItemBinding extends ViewDataBinding {
    protected TicketsViewModel viewModel;

    public final CheckBox checkBox;

    public final AppCompatImageView iconImage;

    public final ConstraintLayout rootLayout;

    public final RecyclerView recyclerView;

    public final AppCompatTextView titleText;

    /**
     * Parameters arrive in the order checkBox, titleText, iconImage, rootLayout, recyclerView,
     * which differs from the field order, so a subclass must pass its views in this parameter
     * order.
     */
    protected CheckableItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox checkBox
        , AppCompatTextView titleText
        , AppCompatImageView iconImage
        , ConstraintLayout rootLayout
        , RecyclerView recyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.iconImage = iconImage;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }
}
