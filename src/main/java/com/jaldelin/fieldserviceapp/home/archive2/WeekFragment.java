/*
 * Abstract base for the week screens, generic over their binding and coroutine view model, which
 * supplies their ArchiveComponent and owns a groupie adapter tied to the view's lifetime. The
 * component sits in a static field: createComponent builds it on first use and then hands the same
 * instance to every subclass instance until setComponent replaces it. The adapter is created in
 * onViewCreated and dropped in onDestroyView, and findViewCache is emptied after the parent's
 * teardown.
 */
package com.jaldelin.fieldserviceapp.home.archive2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.jaldelin.fieldserviceapp.di.BaseMainFragment;
import com.jaldelin.fieldserviceapp.injection2.BaseCoroutineViewModel;
import com.jaldelin.fieldserviceapp.home.archive.di.ArchiveComponent;
import com.jaldelin.fieldserviceapp.home.archive.di.DaggerArchiveComponent;
import com.jaldelin.presentation.component.LifecycleComponent;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class WeekFragment<B extends ViewDataBinding, VM extends BaseCoroutineViewModel> extends BaseMainFragment<B, VM, ArchiveComponent> {
	/**
	 * Static, so it outlives any single fragment and its view; onDestroyView does not reset it.
	 */
	private static ArchiveComponent component5;
	public static final WeekFragmentCompanion Companion = new WeekFragmentCompanion(null);
	private com.xwray.groupie.GroupAdapter<com.xwray.groupie.GroupieViewHolder> navigationEvents;
	public Map<Integer, View> findViewCache = new LinkedHashMap<>();

	/**
	 * Lets outside code swap the cached component. Passing null makes the next createComponent
	 * build a new one.
	 */
	public static final void setComponent(ArchiveComponent component) {
		component5 = component;
	}

	@Override
	public void clearViewCache() {
	    this.findViewCache.clear();
	}

	@Override
	public void onDestroyView() {
		// Releases the adapter before the parent tears the view down, so nothing keeps it past the
		// view's lifetime.
		this.navigationEvents = null;
		super.onDestroyView();
		clearViewCache();
	}

	@Override
	protected void onViewCreated(View view) {
		super.onViewCreated(view);
		this.navigationEvents = new com.xwray.groupie.GroupAdapter<>();
	}

	/**
	 * This is dropped in onDestroyView and recreated in onViewCreated, so it can be null outside the view's
	 * lifetime.
	 */
	protected final com.xwray.groupie.GroupAdapter<com.xwray.groupie.GroupieViewHolder> getNavigationEvents() {
		return this.navigationEvents;
	}

	@Override
	protected ArchiveComponent createComponent(LifecycleComponent lifecycleComponent) {
		// the component is shared by all fragments of this screen group
		if (component5 == null) {
			// Runs only while nothing is cached. When the component already exists, the
			// lifecycleComponent passed by a later caller is ignored and the older component is
			// reused.
			component5 = DaggerArchiveComponent.builder().setApplicationComponent(getAppComponent()).setPresentationComponent(lifecycleComponent).build();
		}

		ArchiveComponent component = component5;
		return component;
	}

	public static final class WeekFragmentCompanion {
		private WeekFragmentCompanion() {
		}

		public final void setComponent(ArchiveComponent component) {
			WeekFragment.setComponent(component);
		}

		public WeekFragmentCompanion(DefaultConstructorMarker constructorMarker) {
			this();
		}
	}
}
