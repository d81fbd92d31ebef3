package com.jaldelin.presentation.base;

/**
 * A screen that builds its own Dagger component, injects itself with it and names the view model
 * class it asks the ViewModelFactory for (BaseActivity and BaseFragment).
 */
public interface ComponentHost<IC, VM> {

  IC getComponent();

  void inject(IC component);

  Class<VM> getViewModelClass();
}
