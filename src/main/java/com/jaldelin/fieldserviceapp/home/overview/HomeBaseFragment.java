/*
 * Base class for home screen fragments: it shares one HomeComponent across all of them through a
 * static field and owns a GroupAdapter that exists only while the fragment's view does. The
 * adapter is created in onViewCreated and released in onDestroyView. Hiding the page through
 * setMenuVisibility calls the refresh hook.
 */
package com.jaldelin.fieldserviceapp.home.overview;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.jaldelin.fieldserviceapp.di.BaseMainFragment;
import com.jaldelin.fieldserviceapp.injection2.BaseCoroutineViewModel;
import com.jaldelin.fieldserviceapp.home.injection.DaggerHomeComponent;
import com.jaldelin.fieldserviceapp.home.injection.HomeComponent;
import com.jaldelin.presentation.component.LifecycleComponent;

import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.GroupieViewHolder;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class HomeBaseFragment<B extends ViewDataBinding, VM extends BaseCoroutineViewModel>
        extends BaseMainFragment<B, VM, HomeComponent> {

    public static final Companion Companion = new Companion();
    /**
     * Static, so every HomeBaseFragment instance uses the same HomeComponent until
     * setComponent(null) clears it.
     */
    private static HomeComponent component;
    public Map<Integer, View> viewCache = new LinkedHashMap();
    private GroupAdapter<GroupieViewHolder> eventQueue;

    public static final void setComponent(HomeComponent homeComponent) {
        component = homeComponent;
    }

    @Override
    public void clearViewCache() {
        this.viewCache.clear();
    }

    @Override
    public void onDestroyView() {
        // Released before the view goes away, so the adapter does not outlive the views it fed.
        this.eventQueue = null;
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void setMenuVisibility(boolean z) {
        super.setMenuVisibility(z);
        // A call made while the fragment has no view finds getView() null and skips refresh, and
        // becoming visible never triggers it.
        if (!z && getView() != null) {
            refresh();
        }
    }

    /**
     * Called when this page is hidden in the home pager while its view exists. Does nothing here;
     * a page with state to renew overrides it.
     */
    protected void refresh() {
    }

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);
        eventQueue = new GroupAdapter<>();
    }

    /**
     * Returns null until onViewCreated() has run.
     *
     * @return GroupAdapter instance of this view.
     */
    protected final GroupAdapter<GroupieViewHolder> getEventQueue() {
        return eventQueue;
    }

    @Override
    protected HomeComponent createComponent(LifecycleComponent lifecycleComponent) {
        // Built only on first use; later fragments reuse it and their own lifecycleComponent is
        // ignored until the static field is reset to null.
        if (component == null) {
            component = DaggerHomeComponent.builder()
                    .setApplicationComponent(getAppComponent())
                    .setPresentationComponent(lifecycleComponent)
                    .build();
        }
        HomeComponent homeComponent = component;
        return homeComponent;
    }

    /**
     * Forwards to the static setter so callers can reset the shared component through
     * HomeBaseFragment.Companion.
     */
    public static final class Companion {
        private Companion() {
        }

        public final void setComponent(HomeComponent homeComponent) {
            HomeBaseFragment.setComponent(homeComponent);
        }
    }
}
