/*
 * Declares the home screen's injection component. It depends on both a lifecycle component and the
 * application component. Because it extends LifecycleComponent, it also exposes the lifecycle
 * owner. Each of its four methods injects one fragment type, and DaggerHomeComponent supplies the
 * implementation.
 */
package com.jaldelin.fieldserviceapp.home.injection;

import com.jaldelin.fieldserviceapp.home.common.FieldMapFragment;
import com.jaldelin.fieldserviceapp.home.infos.InfoFragment;
import com.jaldelin.fieldserviceapp.home.overview.HomeOverviewFragment;
import com.jaldelin.fieldserviceapp.home.tickets.TicketsFragment;
import com.jaldelin.fieldserviceapp.mvvm.application.AppComponent;
import com.jaldelin.presentation.component.LifecycleComponent;

import dagger.Component;

@Component(dependencies = {LifecycleComponent.class, AppComponent.class})
public interface HomeComponent extends LifecycleComponent {
    void injectTicketDetails(HomeOverviewFragment fragment);

    void injectTicketInfo(FieldMapFragment fragment);

    void injectTickets(InfoFragment fragment);

    void injectDetails(TicketsFragment fragment);
}
