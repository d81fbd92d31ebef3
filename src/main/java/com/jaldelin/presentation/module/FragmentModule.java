/*
 * Dagger module that provides a FragmentManager, Context and Lifecycle by asking the wrapped
 * BackPressHandler each time a value is requested, so results follow that object's current state.
 */
package com.jaldelin.presentation.module;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.jaldelin.presentation.base.BackPressHandler;

import dagger.Module;
import dagger.Provides;

@Module
public class FragmentModule {

  private final BackPressHandler fragment;

  public FragmentModule(BackPressHandler fragment) {
    this.fragment = fragment;
  }

  @Provides
  FragmentManager provideFragmentManager() {
    return fragment.getFragmentManager();
  }

  @Provides
  Context provideContext() {
    return fragment.getContext();
  }

  @Provides
  Lifecycle provideLifecycleOwner() {
    return fragment.getLifecycleOwner();
  }
}
