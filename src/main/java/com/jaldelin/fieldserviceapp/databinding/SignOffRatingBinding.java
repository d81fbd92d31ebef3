/*
 * Holds the views of a sign-off rating layout as public final fields: a title, a subtitle, a
 * comment editor, a RatingView with its label, and a value text with its unit label. The
 * constructor hands the component, root and observed-field count to ViewDataBinding and then
 * stores the given views. The protected RateSignOffViewModel field mItem is never set or read
 * here.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.jaldelin.fieldserviceapp.custom.RatingView;
import com.jaldelin.fieldserviceapp.signoff.rate.RateSignOffViewModel;

public abstract class SignOffRatingBinding extends ViewDataBinding {
    public final TextView titleText;
    public final EditText commentEdit;
    public final TextView subtitleText;
    public final RatingView ratingView;
    public final AppCompatTextView ratingLabel;
    public final TextView valueText;
    public final AppCompatTextView unitLabel;
    protected RateSignOffViewModel mItem;
    protected SignOffRatingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleText, EditText commentEdit, TextView subtitleText, RatingView ratingView, AppCompatTextView ratingLabel, TextView valueText, AppCompatTextView unitLabel
) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.commentEdit = commentEdit;
        this.subtitleText = subtitleText;
        this.ratingView = ratingView;
        this.ratingLabel = ratingLabel;
        this.valueText = valueText;
        this.unitLabel = unitLabel;
    }
}
