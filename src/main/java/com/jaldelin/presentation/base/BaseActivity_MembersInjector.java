package com.jaldelin.presentation.base;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

import com.jaldelin.presentation.component.AppComponent;
import com.jaldelin.presentation.viewmodel.BaseViewModel;

import dagger.Lazy;
import dagger.MembersInjector;

public final class BaseActivity_MembersInjector<B extends ViewDataBinding, VM extends ViewModel & BaseViewModel, IC extends AppComponent> implements MembersInjector<BaseActivity<B, VM, IC>> {
  /**
   * Stores only the lazy provider; BaseActivity wraps it in ViewModelFactory in onCreate after
   * inject runs.
   */
  public static <B extends ViewDataBinding, VM extends ViewModel & BaseViewModel, IC extends AppComponent> void injectViewModel(BaseActivity<B, VM, IC> instance,
      Lazy<VM> viewModel) {
    instance.viewModelLazy = viewModel;
  }
}
