/*
 * Declares the Dagger component that fills the archive screens' fragments with their view models.
 * It depends on a LifecycleComponent and the AppComponent, and by extending LifecycleComponent it
 * also exposes the lifecycle accessor to components built on it.
 */
package com.jaldelin.fieldserviceapp.home.archive.di;

import com.jaldelin.fieldserviceapp.home.archive.ArchiveDetailsFragment;
import com.jaldelin.fieldserviceapp.home.infos.ArchiveInfosFragment;
import com.jaldelin.fieldserviceapp.home.tickets.ArchiveTicketsFragment;
import com.jaldelin.fieldserviceapp.mvvm.application.AppComponent;
import com.jaldelin.presentation.component.LifecycleComponent;

import dagger.Component;

/**
 * Component zum Injecten in die Klasse
 */
@Component(dependencies = {LifecycleComponent.class, AppComponent.class})
public interface ArchiveComponent extends LifecycleComponent {

    /**
     * Injections
     */
    void injectTicketsView(ArchiveTicketsFragment archiveTicketsFragment);

    void injectInfoView(ArchiveInfosFragment archiveInfosGrunddatenFragment);

    // In the generated implementation this fragment receives a view model built by the
    // DatePickerViewModelFactory.
    void injectPartsView(ArchiveDetailsFragment archiveDetailsFragment);
}
