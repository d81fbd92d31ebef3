/*
 * Base for a used-parts sign-off layout. It keeps a RecyclerView and two AppCompatTextViews as
 * final fields, plus a UsedPartsSignOffViewModel in mViewModel for a subclass to set, and binds
 * nothing itself.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldelin.fieldserviceapp.signoff.detail.UsedPartsSignOffViewModel;

public abstract class SignOffUsedPartsBaseBinding extends ViewDataBinding {
    public final RecyclerView itemsRecycler;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView titleText;

    protected UsedPartsSignOffViewModel mViewModel;

    protected SignOffUsedPartsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView itemsRecycler, AppCompatTextView textView, AppCompatTextView textView2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemsRecycler = itemsRecycler;
        // The first text view parameter becomes subtitleText and the second titleText, so callers
        // pass the subtitle before the title.
        this.subtitleText = textView;
        this.titleText = textView2;
    }
}
