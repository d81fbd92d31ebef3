/*
 * Declares the injector for four sign-off fragment types, built on a LifecycleComponent and the
 * sign-off AppComponent. Each inject method sets the view model of the fragment type in its
 * parameter. Extending LifecycleComponent also makes the implementation expose
 * getLifecycleOwner().
 */
package com.jaldelin.fieldserviceapp.signoff.di;

import com.jaldelin.fieldserviceapp.signoff.detail.UsedPartsSignOffFragment;
import com.jaldelin.fieldserviceapp.signoff.item.ThankYouFragment;
import com.jaldelin.fieldserviceapp.signoff.rate.RatingFragment;
import com.jaldelin.fieldserviceapp.signoff.servicereport.ServiceReportFragment;
import com.jaldelin.presentation.component.LifecycleComponent;

import dagger.Component;

@Component(dependencies = {LifecycleComponent.class, com.jaldelin.fieldserviceapp.signoff.di.AppComponent.class})
public interface SignOffComponent extends LifecycleComponent {

    void injectDetailFragment(RatingFragment fragment);

    void injectSignaturePadFragment(ThankYouFragment fragment);

    void injectReportFragment(UsedPartsSignOffFragment fragment);

    void injectListFragment(ServiceReportFragment fragment);
}
