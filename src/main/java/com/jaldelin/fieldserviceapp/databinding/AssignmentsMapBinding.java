/*
 * Declares a binding base that holds direct references to the views of a map screen with ticket
 * contact details. These include the toolbar buttons, constraint groups, a guideline, the
 * AssignmentsMapView and a column of text views for ticket, customer, contact, schedule and route
 * data. A concrete subclass passes every view into the protected constructor, which stores each
 * one in a public final field so callers reach views without lookups. No setter for the
 * ContactViewModel field is declared in this class, so only subclasses can assign it.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.jaldelin.fieldserviceapp.custom.map.AssignmentsMapView;
import com.jaldelin.fieldserviceapp.home.ticketdetails.contact.ContactViewModel;

public abstract class AssignmentsMapBinding extends ViewDataBinding {

    public final AppCompatImageButton backButton;
    public final AppCompatImageButton shareButton;
    public final AppCompatImageButton editButton;
    public final AppCompatImageButton callButton;
    public final ImageButton mapButton;
    public final Group detailsGroup;
    public final AppCompatTextView titleText;
    public final ImageView iconImage;
    public final Group routeGroup;
    public final AssignmentsMapView assignmentsMap;
    public final Group mapOverlayGroup;
    public final Group emptyGroup;
    public final Guideline topGuideline;
    public final AppCompatTextView ticketIdText;
    public final AppCompatTextView customerText;
    public final AppCompatTextView addressText;
    public final AppCompatTextView phoneText;
    public final AppCompatTextView emailText;
    public final AppCompatTextView descriptionText;
    public final AppCompatTextView dueText;
    public final AppCompatTextView statusText;
    public final AppCompatTextView priorityText;
    public final AppCompatTextView distanceText;
    public final AppCompatTextView durationText;
    /**
     * Stays null until a subclass assigns it, because this class never writes it.
     */
    protected ContactViewModel viewModel;

    /**
     * Parameter order differs from field declaration order; for example, topGuideline comes right
     * after iconImage and before detailsGroup. A subclass must therefore follow this signature.
     * Swapping two same-typed arguments, such as two AppCompatTextViews, still compiles but stores
     * the wrong view in each field.
     */
    protected AssignmentsMapBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageButton backButton, AppCompatImageButton shareButton, AppCompatImageButton editButton, AppCompatImageButton callButton, ImageButton mapButton, AppCompatTextView titleText, ImageView iconImage, Guideline topGuideline, Group detailsGroup, Group routeGroup, AssignmentsMapView assignmentsMap, Group mapOverlayGroup, Group emptyGroup, AppCompatTextView ticketIdText, AppCompatTextView customerText, AppCompatTextView addressText, AppCompatTextView phoneText, AppCompatTextView emailText, AppCompatTextView descriptionText, AppCompatTextView dueText, AppCompatTextView statusText, AppCompatTextView priorityText, AppCompatTextView distanceText, AppCompatTextView durationText) {
        // The superclass must receive the binding component, root and local field count before any
        // view field is assigned. _localFieldCount is the number of observable slots the
        // ViewDataBinding tracks for this layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.shareButton = shareButton;
        this.editButton = editButton;
        this.callButton = callButton;
        this.mapButton = mapButton;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.topGuideline = topGuideline;
        this.detailsGroup = detailsGroup;
        this.routeGroup = routeGroup;
        this.assignmentsMap = assignmentsMap;
        this.mapOverlayGroup = mapOverlayGroup;
        this.emptyGroup = emptyGroup;
        this.ticketIdText = ticketIdText;
        this.customerText = customerText;
        this.addressText = addressText;
        this.phoneText = phoneText;
        this.emailText = emailText;
        this.descriptionText = descriptionText;
        this.dueText = dueText;
        this.statusText = statusText;
        this.priorityText = priorityText;
        this.distanceText = distanceText;
        this.durationText = durationText;
    }
}
