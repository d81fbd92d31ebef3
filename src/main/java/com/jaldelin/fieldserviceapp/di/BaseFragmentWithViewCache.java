/*
 * Base class for fragments: createComponent builds a FragmentComponent from the given
 * LifecycleComponent and getAppComponent(), and the Integer-to-View map viewCache3 is emptied both
 * in onDestroyView and through clearViewCache.
 */
package com.jaldelin.fieldserviceapp.di;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.jaldelin.fieldserviceapp.injection2.BaseCoroutineViewModel;
import com.jaldelin.presentation.component.LifecycleComponent;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class BaseFragmentWithViewCache<B extends ViewDataBinding, VM extends BaseCoroutineViewModel> extends BaseMainFragment<B, VM, FragmentComponent> {
	public Map<Integer, View> viewCache3 = new LinkedHashMap<>();

	@Override
	protected FragmentComponent createComponent(LifecycleComponent presentationComponent) {
		FragmentComponent fragmentComponent = DaggerFragmentComponent.builder()
				.presentationComponent(presentationComponent)
				.mvvmApplication(getAppComponent())
				.build();

		return fragmentComponent;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Runs after super.onDestroyView, so the map still holds its views during the base class's
		// own teardown.
		clearViewCache();
	}

	@Override
	public void clearViewCache() {
		viewCache3.clear();
	}
}
