/*
 * Base for the parts management fragments. It supplies their PartsComponent from one static
 * instance, which is built lazily on the first createComponent call. It also empties a
 * per-fragment view map when the view is destroyed. setComponent, called directly or through
 * Companion, swaps or clears that instance for later calls.
 */
package com.jaldelin.fieldserviceapp.home.parts.management.base;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.jaldelin.fieldserviceapp.di.BaseMainFragment;
import com.jaldelin.fieldserviceapp.injection2.BaseCoroutineViewModel;
import com.jaldelin.fieldserviceapp.home.parts.management.di.DaggerPartsComponent;
import com.jaldelin.fieldserviceapp.home.parts.management.di.PartsComponent;
import com.jaldelin.presentation.component.LifecycleComponent;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class BaseManagementFragment<B extends ViewDataBinding, VM extends BaseCoroutineViewModel>
		extends BaseMainFragment<B, VM, PartsComponent>
{

	// Built once and shared by all parts management fragments
	private static PartsComponent component;

	public static final Companion Companion = new Companion();

	public Map<Integer, View> viewCache = new LinkedHashMap<>();

	/**
	 * Replaces the shared component. The next createComponent call returns whatever is set here;
	 * setting null makes it build a new one.
	 */
	public static final void setComponent(PartsComponent partsComponent) {
		component = partsComponent;
	}

	@Override
	protected PartsComponent createComponent(LifecycleComponent lifecycleComponent)
	{
		PartsComponent partsComponent = component;
		// A component is built only when the static field is null. Later calls return the cached
		// one and ignore their lifecycleComponent argument, so it stays tied to whichever
		// lifecycle was passed first.
		if (partsComponent == null) {
			partsComponent = DaggerPartsComponent.builder()
					.mvvmApplication(getAppComponent())
					.appComponent(lifecycleComponent)
					.build();
			component = partsComponent;
		}
		return partsComponent;
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		clearViewCache();
	}

	@Override
	public void clearViewCache()
	{
		viewCache.clear();
	}

	public static final class Companion
	{

		private Companion(){}

		/**
		 * Forwards to the static setter, so callers using the Companion form change the same
		 * shared field.
		 */
		public final void setComponent(PartsComponent partsComponent) {
			BaseManagementFragment.setComponent(partsComponent);
		}

	}

}
