/*
 * Event carrying a target class, an optional argument bundle and a destination; BaseActivity
 * launches the class as an activity for ACTIVITY and treats it as a fragment otherwise.
 */
package com.jaldelin.presentation.navigation;

import android.os.Bundle;

import com.jaldelin.presentation.base.ComponentHost;

public final class NavigationRequest {
  private Class targetClass;

  private Bundle bundle;

  private NavigationTarget destination;

  public <T extends ComponentHost> NavigationRequest(Class<T> targetClass, Bundle bundle,
      NavigationTarget destination) {
    this.targetClass = targetClass;
    this.bundle = bundle;
    this.destination = destination;
  }

  public Bundle getBundle() {
    return bundle;
  }

  public Class getTargetClass() {
    return targetClass;
  }

  public NavigationTarget getDestination() {
    return destination;
  }
}
