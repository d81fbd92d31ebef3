/*
 * Base binding for the parts screen. It keeps the parts RecyclerView, the search field, the
 * barcode scanner and sort buttons, the toolbar action button and the bottom toolbar background,
 * plus a PartsViewModel slot. PartsFragmentBindingImpl maps the layout's views and passes them in
 * through this constructor.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldelin.fieldserviceapp.home.parts.PartsViewModel;

public abstract class PartsFragmentBinding extends ViewDataBinding {
  public final View bottomToolbarBackground;

  public final ImageButton sortButton;

  public final RecyclerView partsList;

  public final AutoCompleteTextView searchPartsInput;

  public final Button barcodeScannerButton;

  public final ImageButton toolbarActionButton;

  /**
   * Filled by PartsFragmentBindingImpl.setViewModel; that class's bind pass does not read it.
   */
  protected PartsViewModel viewModel;

  protected PartsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomToolbarBackground, ImageButton sortButton, RecyclerView partsList,
      AutoCompleteTextView searchPartsInput, Button barcodeScannerButton,
      ImageButton toolbarActionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomToolbarBackground = bottomToolbarBackground;
    this.sortButton = sortButton;
    this.partsList = partsList;
    this.searchPartsInput = searchPartsInput;
    this.barcodeScannerButton = barcodeScannerButton;
    this.toolbarActionButton = toolbarActionButton;
  }
}
