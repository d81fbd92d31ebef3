/*
 * Abstract data-binding base for a ticket-assignment detail card: a subclass constructor collects
 * sixteen views (close button, two ConstraintLayouts, four icons, eight labels and a divider) and
 * passes them here. Subclasses implement setItemModel for the TicketAssignment that itemModel
 * holds.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ticket.TicketAssignment;

public abstract class ItemDetailBindingBase extends ViewDataBinding {
    
    /**
     * Nothing in this class assigns it, so it stays null until a subclass sets it.
     */
    protected TicketAssignment itemModel;
    @NonNull
    public final AppCompatImageButton closeButton;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView iconOne;
    @NonNull
    public final ImageView iconTwo;
    @NonNull
    public final ImageView iconThree;
    @NonNull
    public final ImageView iconFour;
    @NonNull
    public final TextView labelOne;
    @NonNull
    public final TextView labelTwo;
    @NonNull
    public final TextView labelThree;
    @NonNull
    public final TextView labelFour;
    @NonNull
    public final TextView labelFive;
    @NonNull
    public final TextView labelSix;
    @NonNull
    public final TextView labelSeven;
    @NonNull
    public final TextView labelEight;
    @NonNull
    public final ConstraintLayout detailsLayout;
    @NonNull
    public final View divider;
    
    /**
     * Views are assigned purely by position: the two ConstraintLayouts, four ImageViews and eight
     * TextViews share types, so passing them in the wrong order still compiles but wires labelOne,
     * iconTwo and the rest to the wrong widgets.
     */
    protected ItemDetailBindingBase(Object _localObject, View localView, int localInt, AppCompatImageButton localAppCompatImageButton, ConstraintLayout localConstraintLayout, ImageView localImageView, ImageView localImageView2, ImageView localImageView3, ImageView localImageView4, TextView localTextView, TextView localTextView2, TextView localTextView3, TextView localTextView4, TextView localTextView5, TextView localTextView6, TextView localTextView7, TextView localTextView8, ConstraintLayout localConstraintLayout2, View localView2) {
        super(_localObject, localView, localInt);
        this.closeButton = localAppCompatImageButton;
        this.rootLayout = localConstraintLayout;
        this.iconOne = localImageView;
        this.iconTwo = localImageView2;
        this.iconThree = localImageView3;
        this.iconFour = localImageView4;
        this.labelOne = localTextView;
        this.labelTwo = localTextView2;
        this.labelThree = localTextView3;
        this.labelFour = localTextView4;
        this.labelFive = localTextView5;
        this.labelSix = localTextView6;
        this.labelSeven = localTextView7;
        this.labelEight = localTextView8;
        this.detailsLayout = localConstraintLayout2;
        this.divider = localView2;
    }
    
    /**
     * Abstract so each subclass decides which views the TicketAssignment feeds and when it
     * rebinds.
     */
    public abstract void setItemModel(TicketAssignment localTicket);
    
}
