/*
 * Abstract data-binding base for a home-screen entry made of a ConstraintLayout root and one title
 * TextView; the HomeSelection model lives in item, and subclasses implement setItem.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.jaldelin.fieldserviceapp.home.HomeSelection;

public abstract class HomeItemBindingBase extends ViewDataBinding {
    
    protected HomeSelection item;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleText;
    
    /**
     * The first three arguments go straight to ViewDataBinding, whose int is the number of
     * observed slots the binding tracks.
     */
    protected HomeItemBindingBase(Object _localObject, View localView, int localInt, ConstraintLayout localConstraintLayout, TextView localTextView) {
        super(_localObject, localView, localInt);
        this.rootLayout = localConstraintLayout;
        this.titleText = localTextView;
    }
    
    public abstract void setItem(HomeSelection localTicket);
    
}
