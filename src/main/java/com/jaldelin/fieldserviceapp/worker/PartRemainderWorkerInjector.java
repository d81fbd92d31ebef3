/*
 * Fills the partService field of a PartRemainderWorker with a PartsApplicationService.
 * injectMembers asks the provider for a value on every call and hands it to the static setter,
 * which other code can also call directly with a service it already holds.
 */
package com.jaldelin.fieldserviceapp.worker;

import com.jaldelin.applicationservice.sync.PartsApplicationService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PartRemainderWorkerInjector implements MembersInjector<PartRemainderWorker> {
  private final Provider<PartsApplicationService> partsApplicationServiceProvider;

  public PartRemainderWorkerInjector(Provider<PartsApplicationService> partsApplicationServiceProvider) {
    this.partsApplicationServiceProvider = partsApplicationServiceProvider;
  }

  @Override
  public void injectMembers(PartRemainderWorker instance) {
    injectPartsApplicationService(instance, partsApplicationServiceProvider.get());
  }

  public static void injectPartsApplicationService(PartRemainderWorker instance,
      PartsApplicationService partsApplicationService) {
    // A direct write to the worker's field, so this class has to stay in the worker's package.
    instance.partService = partsApplicationService;
  }
}
