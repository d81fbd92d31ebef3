package com.jaldelin.presentation.viewmodel;

import android.os.Bundle;

/**
 * The screen-side calls of a view model: BaseActivity and BaseFragment hand it the screen's
 * arguments once the view is bound, and pass on pause and resume.
 */
public interface BaseViewModel {

  default void initialize(Bundle arguments) {
  }

  /**
   * Arguments this view model hands on to the next screen; none unless a view model keeps some.
   */
  default Bundle getArguments() {
    return null;
  }

  default void onPause() {
  }

  default void onResume() {
  }
}
