/*
 * Holds the views of the main activity layout as public final fields: the drawer, the navigation
 * view, the toolbar with title, subtitle and logo, a synchronization bar and a content frame. It
 * also keeps a protected MainViewModel for subclasses. The constructor only passes the binding
 * component, root and observed-field count to ViewDataBinding and stores the views. It binds no
 * data itself.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.jaldelin.fieldserviceapp.custom.SynchronizedBar;
import com.jaldelin.fieldserviceapp.home.MainViewModel;

public abstract class MainActivityBinding extends ViewDataBinding {

    public final FrameLayout contentFrame;
    public final DrawerLayout drawerLayout;
    public final SynchronizedBar synchronizedBar;
    public final NavigationView navigationView;
    public final ConstraintLayout rootLayout;
    public final Toolbar toolbar;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ImageView logoImage;
    /**
     * Not assigned in this class; subclasses set and read it.
     */
    protected MainViewModel viewModel;

    /**
     * localFieldCount sizes the base class's observer slots for the fields that subclasses
     * register.
     */
    protected MainActivityBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout contentFrame, DrawerLayout drawerLayout, SynchronizedBar synchronizedBar, NavigationView navigationView, ConstraintLayout rootLayout, Toolbar toolbar, TextView titleText, TextView subtitleText, ImageView logoImage) {
        super(bindingComponent, root, localFieldCount);

        this.contentFrame = contentFrame;
        this.drawerLayout = drawerLayout;
        this.synchronizedBar = synchronizedBar;
        this.navigationView = navigationView;
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.logoImage = logoImage;
    }
}
