package com.jaldelin.fieldserviceapp.synchronization;

import com.jaldelin.applicationservice.sync.ISynchronizer;

/**
 * Sets synchronizeService on a SynchronizationWorker after the worker has been constructed.
 */
public final class SynchronizationWorkerMembersInjector {
    public static void injectSynchronizer(SynchronizationWorker instance, ISynchronizer synchronizeService) {
        instance.synchronizeService = synchronizeService;
    }
}
