/*
 * Base class for activities injected by ActivityComponent. createComponent builds that component
 * from the presentation component passed in and the application component from getAppComponent().
 * If either is null, the builder throws.
 */
package com.jaldelin.fieldserviceapp.mvvm.activity;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.jaldelin.fieldserviceapp.injection2.BaseCoroutineViewModel;
import com.jaldelin.presentation.component.AppComponent;

import java.util.LinkedHashMap;
import java.util.Map;

abstract public class DefaultDaggerActivity<B extends ViewDataBinding, VM extends BaseCoroutineViewModel> extends AbstractActivity<B, VM, ActivityComponent> {
	public Map<Integer, View> viewCache2 = new LinkedHashMap();

	@Override
	protected ActivityComponent createComponent(AppComponent baseActivityComponent) {
		final ActivityComponent component = DaggerActivityComponent.builder()
				.baseActivityComponent(baseActivityComponent)
				.application(getAppComponent())
				.build();

		return component;
	}
}
