package com.jaldelin.fieldserviceapp.synchronization;

import com.jaldelin.applicationservice.sync.PartsApplicationService;

/**
 * Sets partService on a PartSynchronizationWorker after the worker has been constructed.
 */
public final class PartSynchronizationWorkerMembersInjector {
    public static void injectPartsService(PartSynchronizationWorker instance, PartsApplicationService partService) {
        instance.partService = partService;
    }
}
