/*
 * Abstract base for a barcode scanner screen binding: it keeps the image button, seek bar and
 * scanner view a subclass passes in as final fields, plus a protected presenter reference, while
 * the root view and observable field count go to ViewDataBinding.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;

import androidx.databinding.ViewDataBinding;

import com.jaldelin.fieldserviceapp.home.parts.barcodescanner.BarcodeScannerPresenter;
import com.jaldelin.fieldserviceapp.home.parts.barcodescanner.FSAZXwingScannerView;

public abstract class BarcodeScannerBinding extends ViewDataBinding {
  /**
   * Never assigned in this class; being protected, it is left for subclasses to hold.
   */
  protected BarcodeScannerPresenter mViewModel;

  public final ImageButton imageButton;

  public final SeekBar seekBar;

  public final FSAZXwingScannerView scannerView;

  protected BarcodeScannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton imageButton, SeekBar seekBar, FSAZXwingScannerView scannerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageButton = imageButton;
    this.seekBar = seekBar;
    this.scannerView = scannerView;
  }
}
