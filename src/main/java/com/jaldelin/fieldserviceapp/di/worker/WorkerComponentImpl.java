/*
 * Implements WorkerComponent by setting each worker's fields from an AppComponent supplied through
 * a nested builder. Callers get a builder from builder(), pass the AppComponent to it, then call
 * build(). The component keeps that one reference and calls its accessors again on every inject
 * call. Each public inject method delegates to a private fill method, which passes the worker and
 * a null-checked service to a static injector for that worker type.
 */
package com.jaldelin.fieldserviceapp.di.worker;

import com.jaldelin.fieldserviceapp.mvvm.application.AppComponent;
import com.jaldelin.fieldserviceapp.settings.logViewer.LogDeletionWorker;
import com.jaldelin.fieldserviceapp.settings.logViewer.LogDeletionWorker_MembersInjector;
import com.jaldelin.fieldserviceapp.storage.FileDeletionWorker;
import com.jaldelin.fieldserviceapp.storage.FileDeletionWorkerMembersInjector;
import com.jaldelin.fieldserviceapp.synchronization.PartSynchronizationWorker;
import com.jaldelin.fieldserviceapp.synchronization.PartSynchronizationWorkerMembersInjector;
import com.jaldelin.fieldserviceapp.synchronization.SynchronizationWorker;
import com.jaldelin.fieldserviceapp.synchronization.SynchronizationWorkerMembersInjector;
import com.jaldelin.fieldserviceapp.worker.PartRemainderWorker;
import com.jaldelin.fieldserviceapp.worker.PartRemainderWorkerInjector;

import dagger.internal.Preconditions;

public final class WorkerComponentImpl implements WorkerComponent {
  /**
   * Set once in initialize and never reassigned; build() has already rejected a missing value, so
   * it is non-null here.
   */
  private AppComponent applicationComponent;

  /**
   * Private so instances come only from WorkerComponentBuilder.build(), after the AppComponent has
   * been checked.
   */
  private WorkerComponentImpl(WorkerComponentBuilder builder) {

    initialize(builder);

  }

  public static WorkerComponentBuilder builder() {
    return new WorkerComponentBuilder();
  }

  /**
   * The component copies the builder's reference, so calling applicationComponent again later
   * does not affect this component.
   */
  private void initialize(final WorkerComponentBuilder builder) {
    this.applicationComponent = builder.applicationComponent;
  }

  @Override
  public void injectLogDeletionWorker(LogDeletionWorker logDeletionWorker) {
    fillLogDeletionWorker(logDeletionWorker);

  }

  @Override
  public void injectFileDeletionWorker(FileDeletionWorker fileDeletionWorker) {
    fillFileDeletionWorker(fileDeletionWorker);

  }

  @Override
  public void injectPartSynchronizationWorker(
      PartSynchronizationWorker partSynchronizationWorker) {
    fillPartSynchronizationWorker(partSynchronizationWorker);

  }

  @Override
  public void injectPartRemainderWorker(PartRemainderWorker partRemainderWorker) {
    fillPartRemainderWorker(partRemainderWorker);

  }

  @Override
  public void injectSynchronizationWorker(SynchronizationWorker synchronizationWorker) {
    fillSynchronizationWorker(synchronizationWorker);

  }

  /**
   * Sets two members: the attachment service and, under the name preferences, AppComponent's
   * offline storage. Preconditions.checkNotNull throws NullPointerException with the given message
   * if an accessor returns null, so a missing service fails during injection instead of later
   * inside the worker.
   */
  private FileDeletionWorker fillFileDeletionWorker(FileDeletionWorker fileDeletionWorker) {

    FileDeletionWorkerMembersInjector.injectAttachmentService(fileDeletionWorker, Preconditions.checkNotNull(applicationComponent.attachmentService(), "Cannot return null from a non-@Nullable component method"));


    FileDeletionWorkerMembersInjector.injectPreferences(fileDeletionWorker, Preconditions.checkNotNull(applicationComponent.offlineStorage(), "Cannot return null from a non-@Nullable component method"));

    return fileDeletionWorker;
  }

  private LogDeletionWorker fillLogDeletionWorker(LogDeletionWorker logDeletionWorker) {

    LogDeletionWorker_MembersInjector.injectLogService(logDeletionWorker, Preconditions.checkNotNull(applicationComponent.logApplicationService(), "Cannot return null from a non-@Nullable component method"));

    return logDeletionWorker;
  }

  /**
   * This worker and PartSynchronizationWorker both receive the result of the same accessor,
   * partsApplicationService(), each fetched at its own inject call.
   */
  private PartRemainderWorker fillPartRemainderWorker(PartRemainderWorker partRemainderWorker) {
    PartRemainderWorkerInjector.injectPartsApplicationService(partRemainderWorker, Preconditions.checkNotNull(applicationComponent.partsApplicationService(), "Cannot return null from a non-@Nullable component method"));

    return partRemainderWorker;
  }

  private PartSynchronizationWorker fillPartSynchronizationWorker(PartSynchronizationWorker partSynchronizationWorker) {

    PartSynchronizationWorkerMembersInjector.injectPartsService(partSynchronizationWorker, Preconditions.checkNotNull(applicationComponent.partsApplicationService(), "Cannot return null from a non-@Nullable component method"));

    return partSynchronizationWorker;
  }

  /**
   * synchronizer() is called at each injection, so every worker gets whatever AppComponent returns
   * at that moment.
   */
  private SynchronizationWorker fillSynchronizationWorker(SynchronizationWorker synchronizationWorker) {

    SynchronizationWorkerMembersInjector.injectSynchronizer(synchronizationWorker, Preconditions.checkNotNull(applicationComponent.synchronizer(), "Cannot return null from a non-@Nullable component method"));

    return synchronizationWorker;
  }

  /**
   * Collects the single required dependency; build() checks that it was supplied.
   */
  public static final class WorkerComponentBuilder {
    private AppComponent applicationComponent;

    private WorkerComponentBuilder() {
    }

    /**
     * Rejects null at once with NullPointerException, so a null argument never reaches build(). It
     * returns this so calls can be chained, and a second call replaces the first value.
     */
    public WorkerComponentBuilder applicationComponent(AppComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if applicationComponent was never called; the message is
     * AppComponent's canonical name followed by " must be set".
     */
    public WorkerComponent build() {
      if (applicationComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Passes itself so the constructor can copy the stored AppComponent.
      return new WorkerComponentImpl(this);
    }
  }
}
