/*
 * Dagger module wrapping the application: it provides the application itself as the Context and
 * its Resources, and subclasses can reach the protected field.
 */
package com.jaldelin.presentation.module;

import android.content.Context;
import android.content.res.Resources;

import com.jaldelin.presentation.BaseApplication;

import dagger.Module;
import dagger.Provides;

@Module
public class ApplicationModule {

  protected final BaseApplication application;

  public ApplicationModule(BaseApplication application) {
    this.application = application;
  }

  @Provides
  Context provideContext() {
    return application;
  }

  @Provides
  Resources provideResources() {
    return application.getResources();
  }
}
