/*
 * Declares the injector for SignOffReportingActivity, built from the presentation AppComponent and
 * the sign-off AppComponent, whose shared view model it reaches.
 */
package com.jaldelin.fieldserviceapp.signoff.di;

import com.jaldelin.fieldserviceapp.signoff.SignOffReportingActivity;

import dagger.Component;

@Component(dependencies = {com.jaldelin.presentation.component.AppComponent.class, AppComponent.class})
public interface SignOffReportingComponent extends com.jaldelin.presentation.component.AppComponent {
    void inject(SignOffReportingActivity activity);

}
