package com.jaldelin.fieldserviceapp.storage;

import com.jaldelin.applicationservice.sync.AttachmentService;

import app.device.DeviceInfoProvider;

/**
 * Sets the injected fields of a FileDeletionWorker after the worker has been constructed.
 */
public final class FileDeletionWorkerMembersInjector {
    public static void injectAttachmentService(FileDeletionWorker instance, AttachmentService attachmentService) {
        instance.attachmentService = attachmentService;
    }

    public static void injectPreferences(FileDeletionWorker instance, DeviceInfoProvider systemInfoService) {
        instance.systemInfoService = systemInfoService;
    }
}
