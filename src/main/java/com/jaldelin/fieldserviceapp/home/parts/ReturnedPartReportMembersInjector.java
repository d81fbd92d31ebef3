/*
 * Dagger members injector that fills a ReturnedPartReportDialog's public imageLoader field. Each
 * injectMembers call takes one OkHttpClient from the provider and assigns it directly, with no
 * check of the value.
 */
package com.jaldelin.fieldserviceapp.home.parts;

import okhttp3.OkHttpClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReturnedPartReportMembersInjector implements
    MembersInjector<ReturnedPartReportDialog> {
  private final Provider<OkHttpClient> imageLoaderProvider;

  public ReturnedPartReportMembersInjector(Provider<OkHttpClient> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public void injectMembers(ReturnedPartReportDialog instance) {
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectImageLoader(ReturnedPartReportDialog instance, OkHttpClient imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
