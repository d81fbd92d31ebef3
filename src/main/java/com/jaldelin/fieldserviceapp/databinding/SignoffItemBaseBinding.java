/*
 * Base for one sign-off list row with three AppCompatTextViews and a UsedPartData in mItem.
 * Concrete subclasses must implement setItem to supply the row's data.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.jaldelin.fieldserviceapp.signoff.detail.UsedPartData;

public abstract class SignoffItemBaseBinding extends ViewDataBinding {
    public final AppCompatTextView detailText;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView titleText;

    protected UsedPartData mItem;

    protected SignoffItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView textView, AppCompatTextView textView2, AppCompatTextView textView3) {
        super(_bindingComponent, _root, _localFieldCount);
        // Parameter order is detail, subtitle, title, which differs from the field declaration
        // order.
        this.detailText = textView;
        this.subtitleText = textView2;
        this.titleText = textView3;
    }

    public abstract void setItem(UsedPartData usedPartData);
}
