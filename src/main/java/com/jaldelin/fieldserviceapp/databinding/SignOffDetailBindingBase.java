/*
 * Holds two text views, firstText and secondText, and a UsedPartData detail that every concrete
 * binding must accept through setDetail.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.jaldelin.fieldserviceapp.signoff.detail.UsedPartData;

public abstract class SignOffDetailBindingBase extends ViewDataBinding {
    public final AppCompatTextView firstText;
    public final AppCompatTextView secondText;
    protected UsedPartData mDetail;

    protected SignOffDetailBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatTextView firstText, AppCompatTextView secondText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
    }

    /**
     * Declared abstract so each concrete binding decides how the detail reaches the two text
     * views.
     */
    public abstract void setDetail(UsedPartData detail);
}
