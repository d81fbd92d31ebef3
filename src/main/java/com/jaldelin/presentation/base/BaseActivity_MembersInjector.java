/*
 * Injects BaseActivity's view model holder: injectMembers wraps the view model provider in a
 * double-checked Lazy and stores it in viewModelLazy through the static setter.
 */
package com.jaldelin.presentation.base;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

import com.jaldelin.presentation.component.AppComponent;
import com.jaldelin.presentation.viewmodel.BaseViewModel;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector<B extends ViewDataBinding, VM extends ViewModel & BaseViewModel, IC extends AppComponent> implements MembersInjector<BaseActivity<B, VM, IC>> {
  private final Provider<VM> viewModelProvider;

  public BaseActivity_MembersInjector(Provider<VM> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(BaseActivity<B, VM, IC> instance) {
    // DoubleCheck.lazy calls the provider on the first get and returns that same instance on later
    // calls, with thread-safe initialization.
    injectViewModel(instance, DoubleCheck.lazy(viewModelProvider));
  }

  public static <B extends ViewDataBinding, VM extends ViewModel & BaseViewModel, IC extends AppComponent> void injectViewModel(BaseActivity<B, VM, IC> instance,
      Lazy<VM> viewModel) {
    // A package-private field write, so this injector has to stay in the activity's package.
    instance.viewModelLazy = viewModel;
  }
}
