/*
 * Holds the typed view handles of a part list screen, including two buttons, an image, titles and
 * a RecyclerView, plus a bindable SettingsMainViewModel slot. A concrete subclass supplies the
 * views through the constructor and fills the view model.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldelin.fieldserviceapp.settings2.SettingsMainViewModel;

public abstract class PartListBaseBinding extends ViewDataBinding {
    @NonNull
    public final Button actionButton;
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView listTitle;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final TextView numberContent;
    @NonNull
    public final TextView numberTitle;
    /**
     * Null until a subclass stores a view model.
     */
    @Bindable
    protected SettingsMainViewModel mViewModel;

    /**
     * Stores each view in parameter order after the base is initialised. actionButton and
     * cancelButton share a type, so swapping them at the call site would compile but wire the
     * wrong button.
     */
    protected PartListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, Button actionButton, Button cancelButton, ImageView image, TextView listTitle, RecyclerView listView, TextView numberContent, TextView numberTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.cancelButton = cancelButton;
        this.image = image;
        this.listTitle = listTitle;
        this.listView = listView;
        this.numberContent = numberContent;
        this.numberTitle = numberTitle;
    }
}
