package com.jaldelin.fieldserviceapp.reporting.component;

import com.jaldelin.fieldserviceapp.CompressorModule;
import com.jaldelin.fieldserviceapp.mvvm.application.AppComponent;
import com.jaldelin.fieldserviceapp.reporting.ReportingFragment;
import com.jaldelin.presentation.component.LifecycleComponent;

import dagger.Component;

/**
 * Both dependency components must be passed to the builder. getLifecycleOwner is inherited from
 * LifecycleComponent and is served by delegation.
 */
@Component(dependencies = {LifecycleComponent.class, AppComponent.class}, modules = {CompressorModule.class})
public interface ReportingComponent extends LifecycleComponent {
    void inject(ReportingFragment fragment);
}
