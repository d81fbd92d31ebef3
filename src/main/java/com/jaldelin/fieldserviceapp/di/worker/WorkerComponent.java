/*
 * Declares a Dagger component that depends on AppComponent and fills the fields of five background
 * worker types. Each inject method takes a worker that already exists and sets its members from
 * services that AppComponent exposes, so a worker must be passed to its method before it uses
 * those fields.
 */
package com.jaldelin.fieldserviceapp.di.worker;

import com.jaldelin.fieldserviceapp.mvvm.application.AppComponent;
import com.jaldelin.fieldserviceapp.settings.logViewer.LogDeletionWorker;
import com.jaldelin.fieldserviceapp.storage.FileDeletionWorker;
import com.jaldelin.fieldserviceapp.synchronization.PartSynchronizationWorker;
import com.jaldelin.fieldserviceapp.synchronization.SynchronizationWorker;
import com.jaldelin.fieldserviceapp.worker.PartRemainderWorker;

import dagger.Component;

@Component(dependencies = {AppComponent.class})
public interface WorkerComponent {
  void injectLogDeletionWorker(LogDeletionWorker logDeletionWorker);
  void injectFileDeletionWorker(FileDeletionWorker fileDeletionWorker);
  void injectPartSynchronizationWorker(PartSynchronizationWorker partSynchronizationWorker);
  void injectPartRemainderWorker(PartRemainderWorker partRemainderWorker);
  void injectSynchronizationWorker(SynchronizationWorker synchronizationWorker);

}
