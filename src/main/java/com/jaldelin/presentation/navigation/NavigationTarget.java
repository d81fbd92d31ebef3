/*
 * Selects whether BaseActivity starts a new activity or swaps fragments for a NavigationRequest.
 */
package com.jaldelin.presentation.navigation;

public enum NavigationTarget {
  ACTIVITY,
  FRAGMENT
}
