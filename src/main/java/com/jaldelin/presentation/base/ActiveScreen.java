package com.jaldelin.presentation.base;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

import com.jaldelin.presentation.viewmodel.BaseViewModel;

/**
 * A screen that BaseActivity navigates to and keeps as its current fragment: it may take the back
 * press itself, and may ask for the back stack to be cleared when it is opened.
 */
public interface ActiveScreen<B extends ViewDataBinding, VM extends ViewModel & BaseViewModel> {

  Bundle getArguments();

  boolean handlesBackPress();

  boolean isClearBackStack();
}
