/*
 * Base for a list row showing a Part2. It holds an icon ImageView, a LinearLayout and a
 * ConstraintLayout container, three divider views and four TextViews, with the item in mItem.
 * Subclasses must implement setItem to receive the Part2; this class only stores the views.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.part.model.Part2;

public abstract class TicketItemBaseBinding extends ViewDataBinding {
    public final ImageView imageViewFileIcon;

    public final LinearLayout itemContainer;

    public final ConstraintLayout layoutMain;

    public final View listDivider;

    public final View listDividerOne;

    public final View listDividerTwo;

    public final TextView textViewItemTitle;

    public final TextView textViewItemValue;

    public final TextView textViewTicketStatus;

    public final TextView textViewTicketStatusData;

    protected Part2 mItem;

    protected TicketItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imageView, LinearLayout linearLayout, ConstraintLayout constraintLayout,
            View listDivider, View listDivider2, View listDivider3,
            TextView textViewItemTitle, TextView textViewItemValue, TextView textViewTicketStatus,
            TextView textViewTicketStatusData) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageViewFileIcon = imageView;
        this.itemContainer = linearLayout;
        this.layoutMain = constraintLayout;
        // The three divider parameters become listDivider, listDividerOne and listDividerTwo in
        // that order.
        this.listDivider = listDivider;
        this.listDividerOne = listDivider2;
        this.listDividerTwo = listDivider3;
        this.textViewItemTitle = textViewItemTitle;
        this.textViewItemValue = textViewItemValue;
        this.textViewTicketStatus = textViewTicketStatus;
        this.textViewTicketStatusData = textViewTicketStatusData;
    }

    /**
     * Abstract, so every concrete row binding defines how a Part2 is stored and bound.
     */
    public abstract void setItem(Part2 part2);
}
