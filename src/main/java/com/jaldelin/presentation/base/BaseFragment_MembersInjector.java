/*
 * Supplies BaseFragment's viewModelLazy: injectMembers wraps the provider in a Lazy and writes it
 * into the package-private field, and the static method does the write for any caller.
 */
package com.jaldelin.presentation.base;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

import com.jaldelin.presentation.component.DependentComponent;
import com.jaldelin.presentation.viewmodel.BaseViewModel;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector<B extends ViewDataBinding, VM extends ViewModel & BaseViewModel, IC extends DependentComponent> implements MembersInjector<BaseFragment<B, VM, IC>> {
  private final Provider<VM> viewModelProvider;

  public BaseFragment_MembersInjector(Provider<VM> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(BaseFragment<B, VM, IC> instance) {
    // Each injection builds a new Lazy, so each fragment instance creates its own view model on
    // the first get and reuses it afterwards.
    injectViewModel(instance, DoubleCheck.lazy(viewModelProvider));
  }

  public static <B extends ViewDataBinding, VM extends ViewModel & BaseViewModel, IC extends DependentComponent> void injectViewModel(
      BaseFragment<B, VM, IC> instance, Lazy<VM> viewModel) {
    instance.viewModelLazy = viewModel;
  }
}
