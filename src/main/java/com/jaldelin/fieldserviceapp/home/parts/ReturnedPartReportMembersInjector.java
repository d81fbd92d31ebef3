package com.jaldelin.fieldserviceapp.home.parts;

import c.c_2;

import dagger.MembersInjector;

/**
 * Writes the field directly, so imageLoader must stay public.
 */
public final class ReturnedPartReportMembersInjector implements
    MembersInjector<ReturnedPartReportDialog> {

  public static void injectImageLoader(ReturnedPartReportDialog instance, c_2 imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
