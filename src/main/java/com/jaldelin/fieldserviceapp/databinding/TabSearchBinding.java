/*
 * Base binding for a tabbed search layout. It has a tab strip, a search field and button, apply
 * and clear buttons, a content group and a nested ContactBinding header, plus a
 * VanStockPartViewModel slot that subclasses fill through setViewModel.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.jaldelin.fieldserviceapp.stock.VanStockPartViewModel;

public abstract class TabSearchBinding extends ViewDataBinding {
  public final Button applyButton;

  public final Group contentGroup;

  public final Button clearButton;

  public final ImageButton searchButton;

  public final EditText searchInput;

  /**
   * Typed as ContactBinding rather than as a view, so the header's views are reached through that
   * binding.
   */
  public final ContactBinding tabsHeader;

  public final TabLayout tabLayout;

  protected VanStockPartViewModel viewModel;

  protected TabSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button applyButton, Group contentGroup, Button clearButton, ImageButton searchButton,
      EditText searchInput, ContactBinding tabsHeader, TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyButton = applyButton;
    this.contentGroup = contentGroup;
    this.clearButton = clearButton;
    this.searchButton = searchButton;
    this.searchInput = searchInput;
    this.tabsHeader = tabsHeader;
    this.tabLayout = tabLayout;
  }

  /**
   * Implementations choose how the model reaches the views.
   */
  public abstract void setViewModel(VanStockPartViewModel viewModel);
}
