package com.jaldelin.fieldserviceapp.home.parts;

import okhttp3.OkHttpClient;

import dagger.MembersInjector;

/**
 * Writes the field directly, so imageLoader must stay public.
 */
public final class ReturnedPartReportMembersInjector implements
    MembersInjector<ReturnedPartReportDialog> {

  public static void injectImageLoader(ReturnedPartReportDialog instance, OkHttpClient imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
