package com.jaldelin.fieldserviceapp.signoff.di;

import com.jaldelin.fieldserviceapp.signoff.SignOffReportingActivity;

import dagger.Component;

/**
 * The unqualified AppComponent in dependencies is the signoff.di type of this package.
 */
@Component(dependencies = {com.jaldelin.presentation.di.component.AppComponent.class, AppComponent.class})
public interface SignOffReportingComponent extends com.jaldelin.presentation.di.component.AppComponent {
    void inject(SignOffReportingActivity activity);

}
