package com.jaldelin.presentation.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.Lazy;

/**
 * Hands ViewModelProvider the screen's injected view model, so a view model is created by the
 * graph once and kept across configuration changes.
 */
public class ViewModelFactory<VM extends ViewModel> implements ViewModelProvider.Factory {

  private final Lazy<VM> viewModel;

  public ViewModelFactory(Lazy<VM> viewModel) {
    this.viewModel = viewModel;
  }

  @NonNull
  @Override
  @SuppressWarnings("unchecked")
  public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
    return (T) viewModel.get();
  }
}
