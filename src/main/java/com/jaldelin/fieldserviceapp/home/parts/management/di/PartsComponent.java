/*
 * Declares the Dagger component for parts management. It depends on a LifecycleComponent and the
 * AppComponent, and extends LifecycleComponent so it also exposes a lifecycle owner. It offers one
 * inject method per fragment type; DaggerPartsComponent implements it and BaseManagementFragment
 * builds it.
 */
package com.jaldelin.fieldserviceapp.home.parts.management.di;

import com.jaldelin.fieldserviceapp.home.parts.management.InDeliveryPartsFragment;
import com.jaldelin.fieldserviceapp.home.parts.management.PartManagementFragment;
import com.jaldelin.fieldserviceapp.home.parts.management.ReceivedPartsFragment;
import com.jaldelin.fieldserviceapp.home.parts.management.SentOutPartsFragment;
import com.jaldelin.fieldserviceapp.mvvm.application.AppComponent;
import com.jaldelin.presentation.component.LifecycleComponent;

import dagger.Component;

@Component(dependencies = {LifecycleComponent.class, AppComponent.class})
public interface PartsComponent extends LifecycleComponent
{
	public abstract void injectDialog(SentOutPartsFragment fragment);

	public abstract void injectSheet(PartManagementFragment fragment);

	public abstract void injectPartsView(InDeliveryPartsFragment fragment);

	public abstract void injectEditPart(ReceivedPartsFragment fragment);

}
