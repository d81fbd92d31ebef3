/*
 * Abstract base binding for a header row with an image, a title, a subtitle, a value text and a
 * divider, carrying a bindable WeekDayData view model. Subclasses pass their mapped views in the
 * order image, title, subtitle, value, divider and implement setViewModel, while the public final
 * fields let callers reach each view directly.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jaldelin.fieldserviceapp.home.WeekDayData;

public abstract class HeaderInfoBinding extends ViewDataBinding {

    @NonNull
    public final View divider;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView valueText;
    @Bindable
    protected WeekDayData viewModel;

    protected HeaderInfoBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView imageView
        , TextView titleText
        , TextView subtitleText
        , TextView valueText
        , View divider
    ) {
        // localFieldCount is passed through to ViewDataBinding, which sizes its table of observed
        // fields from it.
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.divider = divider;
    }

    public abstract void setViewModel(@Nullable WeekDayData viewModel);
}
