/*
 * Caches one sign-off AppComponent and one SignOffComponent in static fields, reached through the
 * INSTANCE singleton. signOffComponent() builds through appComponent(), so the fragment injector
 * always sits on the cached sign-off AppComponent and its shared view model.
 */
package com.jaldelin.fieldserviceapp.signoff.di;

import com.jaldelin.presentation.component.LifecycleComponent;

/**
 * Creates the sign-off components on first use and keeps them until {@link #reset()}.
 */
public final class SignOffComponentHolder {
    /**
     * Static, so one injector serves every caller in the process until reset().
     */
    private static SignOffComponent signOffComponent;

    private static AppComponent appComponent;

    public static final SignOffComponentHolder INSTANCE = new SignOffComponentHolder();

    private SignOffComponentHolder() {

    }

    public final AppComponent appComponent(final com.jaldelin.fieldserviceapp.mvvm.application.AppComponent mvvmApplicationComponent) {
        // Only the first call's argument is used; later calls return the cached component whatever
        // they pass.
        if (SignOffComponentHolder.appComponent == null) {
            SignOffComponentHolder.appComponent = AppComponentImpl
                    .builder()
                    .setMvvmApplicationComponent(mvvmApplicationComponent)
                    .build();
        }
        AppComponent appComponent = SignOffComponentHolder.appComponent;
        return appComponent;
    }

    public final SignOffComponent signOffComponent(final com.jaldelin.fieldserviceapp.mvvm.application.AppComponent mvvmApplicationComponent, final LifecycleComponent presentationFragmentComponent) {
        // On a cache hit the new lifecycle component is ignored, so the injector keeps the
        // lifecycle owner of whichever caller built it.
        if (SignOffComponentHolder.signOffComponent == null) {
            SignOffComponentHolder.signOffComponent = SignOffComponentImpl.
                    builder()
                    .setAppComponent(appComponent(mvvmApplicationComponent))
                    .setPresentationFragmentComponent(presentationFragmentComponent)
                    .build();

        }

        SignOffComponent signOffComponent = SignOffComponentHolder.signOffComponent;
        return signOffComponent;
    }

    /**
     * Clearing both lets the next request build a new AppComponentImpl, and with it a new shared
     * view model.
     */
    public final void reset() {
        SignOffComponentHolder.appComponent = null;
        SignOffComponentHolder.signOffComponent = null;
    }
}
