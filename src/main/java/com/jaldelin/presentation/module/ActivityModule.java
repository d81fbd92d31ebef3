/*
 * Dagger module binding the wrapped activity as the Context and its support FragmentManager; each
 * provider reads the held activity when asked.
 */
package com.jaldelin.presentation.module;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.jaldelin.presentation.base.BaseActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivityModule {

  private final BaseActivity activity;

  public ActivityModule(BaseActivity activity) {
    this.activity = activity;
  }

  @Provides
  Context provideContext() {
    return activity;
  }

  @Provides
  FragmentManager provideFragmentManager() {
    return activity.getSupportFragmentManager();
  }
}
