package com.jaldelin.fieldserviceapp.worker;

import com.jaldelin.applicationservice.sync.PartsApplicationService;

import dagger.MembersInjector;

public final class PartRemainderWorkerInjector implements MembersInjector<PartRemainderWorker> {
  /**
   * Assigns the service straight into the worker's partService field, so the worker must already
   * exist before this runs.
   */
  public static void injectPartsApplicationService(PartRemainderWorker instance,
      PartsApplicationService partsApplicationService) {
    instance.partService = partsApplicationService;
  }
}
