/*
 * Its final overrides of BaseFragment's hooks pass each call on to a simpler hook that subclasses
 * implement. Subclasses therefore supply the component, the binding variable, view setup and back
 * handling without touching the base versions.
 */
package com.jaldelin.presentation.base;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModel;

import com.jaldelin.presentation.BaseApplication;
import com.jaldelin.presentation.component.DaggerLifecycleComponent;
import com.jaldelin.presentation.component.DependentComponent;
import com.jaldelin.presentation.component.LifecycleComponent;
import com.jaldelin.presentation.module.FragmentModule;
import com.jaldelin.presentation.viewmodel.BaseViewModel;

/**
 * BaseFragment for screens whose component is built on a LifecycleComponent (this fragment's
 * FragmentModule under the application's root component). A screen takes the back press by
 * returning true from onBackPressed.
 */
public abstract class BackPressHandler<B extends ViewDataBinding, VM extends ViewModel & BaseViewModel, IC extends LifecycleComponent>
  extends BaseFragment<B, VM, IC> {

  protected abstract IC createComponent(LifecycleComponent lifecycleComponent);

  protected abstract int getBindingVariable();

  @Override
  protected final IC createComponent(DependentComponent dependentComponent) {
    // The fragment must be attached, since getActivity() is dereferenced here.
    BaseApplication app = (BaseApplication) getActivity().getApplication();
    // The dependentComponent argument is not used; each call builds a new LifecycleComponent from
    // this fragment's module and the root component.
    return createComponent(DaggerLifecycleComponent.builder()
      .setLifecycleModule(new FragmentModule(this))
      .setParentComponent(app.getRootComponent())
      .build());
  }

  @Override
  protected final int getVariableId() {
    return getBindingVariable();
  }

  @Override
  protected final void setupView(View view) {
    // This one-argument overload is a separate hook, not Fragment's onViewCreated(View, Bundle).
    onViewCreated(view);
  }

  protected void onViewCreated(View view) {
  }

  public Lifecycle getLifecycleOwner() {
    return getLifecycle();
  }

  public boolean onBackPressed() {
    // Default false: the screen does not take the back press.
    return false;
  }

  @Override
  public boolean handlesBackPress() {
    // Asking whether the screen handles back runs the subclass's onBackPressed, so any work done
    // there happens during this query.
    return onBackPressed();
  }
}
