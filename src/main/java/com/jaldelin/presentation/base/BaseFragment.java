/*
 * Base fragment, usable in a container or as a dialog, that follows BaseActivity's setup: onCreate
 * injects from a lazily built component and gets the view model through ViewModelFactory, and
 * onCreateView inflates the data-bound layout, binds the view model and initializes it with the
 * fragment's arguments. The default ActiveScreen answers keep the back stack and leave back
 * presses to the activity.
 */
package com.jaldelin.presentation.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.jaldelin.presentation.BaseApplication;
import com.jaldelin.presentation.component.DaggerDependentComponent;
import com.jaldelin.presentation.component.DependentComponent;
import com.jaldelin.presentation.viewmodel.BaseViewModel;
import com.jaldelin.presentation.viewmodel.ViewModelFactory;

import dagger.Lazy;

import javax.inject.Inject;

public abstract class BaseFragment<B extends ViewDataBinding, VM extends ViewModel & BaseViewModel, IC extends DependentComponent>
  extends DialogFragment
  implements ComponentHost<IC, VM>, ActiveScreen<B, VM> {
  protected VM viewModel;
  private IC component;
  @Inject
  Lazy<VM> viewModelLazy;
  protected B binding;
  private DependentComponent dependentComponent;

  protected abstract int getLayoutId();

  protected abstract int getVariableId();

  protected abstract IC createComponent(DependentComponent dependentComponent);

  /**
   * Built once and parented on the application's root component; getActivity() must be non-null,
   * so this works only while attached, as in onCreate.
   */
  private DependentComponent getDependentComponent() {
    if (dependentComponent == null) {
      BaseApplication app = (BaseApplication) getActivity().getApplication();
      this.dependentComponent = DaggerDependentComponent.builder()
        .setParentComponent(app.getRootComponent())
        .build();
    }
    return dependentComponent;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
    Bundle savedInstanceState) {
    int layoutId = getLayoutId();
    int variableId = getVariableId();
    this.binding = DataBindingUtil.inflate(inflater, layoutId, container, false);
    // LiveData the layout binds is observed while the view lives.
    binding.setLifecycleOwner(getViewLifecycleOwner());

    binding.setVariable(variableId, viewModel);

    // Runs on every view creation, including when the fragment returns from the back stack, with
    // arguments that restoreFragment may have merged into.
    viewModel.initialize(getArguments());

    View view = binding.getRoot();
    setupView(view);
    return view;
  }

  protected void setupView(View view) {
  }

  @Override
  public void onPause() {
    super.onPause();
    if (viewModel != null) {
      viewModel.onPause();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    if (viewModel != null) {
      viewModel.onResume();
    }
  }

  public IC getComponent() {
    if (component == null) {
      component = createComponent(getDependentComponent());
    }
    return component;
  }

  @Override
  public boolean handlesBackPress() {
    return false;
  }

  @Override
  public boolean isClearBackStack() {
    return false;
  }

  public void show2(FragmentManager fragmentManager) {
    // Uses the class name as the dialog tag.
    show(fragmentManager, getClass().getName());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // viewModel is set here, before onCreateView reads it.
    inject(getComponent());
    viewModel = ViewModelProviders.of(this,
      new ViewModelFactory<>(viewModelLazy)).get(getViewModelClass());
  }
}
