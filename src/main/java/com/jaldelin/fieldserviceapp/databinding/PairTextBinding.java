/*
 * Keeps the key and value text views of a two-text layout and declares the setter through which
 * subclasses receive their pair.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Key and value text views. The model type is kotlin.Pair<Integer, String>, and subclasses set it.
 */
public abstract class PairTextBinding extends ViewDataBinding {
  public final AppCompatTextView keyText;

  public final AppCompatTextView valueText;

  protected kotlin.Pair<Integer, String> viewModel;

  protected PairTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView keyText, AppCompatTextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.keyText = keyText;
    this.valueText = valueText;
  }

  /**
   * Implementations decide how the pair reaches keyText and valueText.
   */
  public abstract void setViewModel(kotlin.Pair<Integer, String> viewModel);
}
