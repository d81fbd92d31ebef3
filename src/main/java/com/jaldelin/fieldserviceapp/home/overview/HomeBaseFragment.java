package com.jaldelin.fieldserviceapp.home.overview;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.jaldelin.fieldserviceapp.di.BaseMainFragment;
import com.jaldelin.fieldserviceapp.injection2.BaseCoroutineViewModel;
import com.jaldelin.fieldserviceapp.home.overview.injection.DaggerHomeComponent;
import com.jaldelin.fieldserviceapp.home.overview.injection.HomeComponent;
import com.jaldelin.presentation.component.LifecycleComponent;

import app.ui.navigation.EventQueue;
import app.ui.navigation.NavigationEvent;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class HomeBaseFragment<B extends ViewDataBinding, VM extends BaseCoroutineViewModel>
        extends BaseMainFragment<B, VM, HomeComponent> {

    public static final Companion Companion = new Companion();
    /**
     * Static, so one HomeComponent is shared by all home fragments. It outlives single fragment
     * instances until setComponent(null) clears it.
     */
    private static HomeComponent component;
    public Map<Integer, View> viewCache = new LinkedHashMap();
    private EventQueue<NavigationEvent> eventQueue;

    public static final void setComponent(HomeComponent homeComponent) {
        component = homeComponent;
    }

    @Override
    public void clearViewCache() {
        this.viewCache.clear();
    }

    @Override
    public void F0() {
        // The queue is dropped here and only recreated in onViewCreated, so getEventQueue()
        // returns null between the two.
        this.eventQueue = null;
        super.F0();
        clearViewCache();
    }

    @Override
    public void P1(boolean z) {
        super.P1(z);
        if (!z && c0() != null) {
            refresh();
        }
    }

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);
        eventQueue = new EventQueue<>();
    }

    /**
     * Returns null until onViewCreated() has run.
     *
     * @return EventQueue instance of this view.
     */
    protected final EventQueue<NavigationEvent> getEventQueue() {
        return eventQueue;
    }

    @Override
    protected HomeComponent resolveComponent(LifecycleComponent lifecycleComponent) {
        // Built by whichever fragment resolves first. Later fragments reuse it and ignore the
        // lifecycleComponent they pass in.
        if (component == null) {
            component = DaggerHomeComponent.builder()
                    .setApplicationComponent(getAppComponent())
                    .setPresentationComponent(lifecycleComponent)
                    .build();
        }
        HomeComponent homeComponent = component;
        return homeComponent;
    }

    public static final class Companion {
        private Companion() {
        }

        public final void setComponent(HomeComponent homeComponent) {
            HomeBaseFragment.setComponent(homeComponent);
        }
    }
}
