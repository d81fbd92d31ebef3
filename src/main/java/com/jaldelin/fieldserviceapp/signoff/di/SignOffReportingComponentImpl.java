/*
 * Injects SignOffReportingActivity with a lazily created view model. initialize() wraps three
 * sign-off AppComponent accessors in Provider classes and gives them to SignOffViewModelFactory.
 * inject() then hands that factory, wrapped in DoubleCheck.lazy, to
 * BaseActivity_MembersInjector.injectViewModel. SignOffProvider reads the same signOffFactory()
 * accessor as the fragment injector, so the activity and the fragments receive one
 * SignOffSharedViewModel whenever both are built from the same AppComponentImpl. The Builder
 * requires both the presentation AppComponent and the sign-off AppComponent.
 */
package com.jaldelin.fieldserviceapp.signoff.di;

import app.core.util.dispatch.DispatcherProvider;

import com.jaldelin.applicationservice.sync.LogApplicationService;
import com.jaldelin.fieldserviceapp.signoff.SignOffReportingActivity;
import com.jaldelin.fieldserviceapp.signoff.SignOffSharedViewModel;
import com.jaldelin.fieldserviceapp.signoff.SignOffViewModelFactory;
import com.jaldelin.presentation.base.BaseActivity_MembersInjector;
import com.jaldelin.presentation.component.AppComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SignOffReportingComponentImpl implements SignOffReportingComponent {
    /**
     * Every get() asks the sign-off AppComponent again; the single instance lives there.
     */
    private Provider<SignOffSharedViewModel> signOffProvider;

    private Provider<DispatcherProvider> sessionStoreProvider;

    private Provider<LogApplicationService> logServiceProvider;

    /**
     * Builds the activity's view model from the three providers; read only by injectMembers.
     */
    private SignOffViewModelFactory presenterFactory;

    private AppComponent presentationComponent;

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Providers must be assigned before SignOffViewModelFactory.create receives them; they only
     * keep the AppComponent, so nothing is fetched here.
     */
    private void initialize(final Builder builder) {

        presentationComponent = builder.presentationComponent;

        this.signOffProvider = new SignOffProvider(builder.appComponent);
        this.sessionStoreProvider = new SessionStoreProvider(builder.appComponent);
        this.logServiceProvider = new LogServiceProvider(builder.appComponent);



        this.presenterFactory =
                SignOffViewModelFactory.create(
                        signOffProvider,
                        sessionStoreProvider,
                        logServiceProvider
                );
    }

    /**
     * Creates a new DoubleCheck.lazy per call, so each injected activity gets its own memoizing
     * holder; the view model is made on that holder's first get().
     */
    private SignOffReportingActivity injectMembers(final SignOffReportingActivity instance) {
        BaseActivity_MembersInjector.injectViewModel(instance, DoubleCheck.lazy(presenterFactory));
        return instance;
    }

    @Override
    public void inject(final SignOffReportingActivity activity) {
        injectMembers(activity);
    }

    /**
     * Private, so instances come only from Builder.build(), which has already checked both
     * dependencies.
     */
    private SignOffReportingComponentImpl(final Builder builder) {

        initialize(builder);
    }

    public static final class Builder {
        private AppComponent presentationComponent;

        private com.jaldelin.fieldserviceapp.signoff.di.AppComponent appComponent;

        private Builder() {}

        /**
         * The presentation component is checked first; each missing one throws
         * IllegalStateException naming its type.
         */
        public SignOffReportingComponent build() {
            if (presentationComponent == null) {
                throw new IllegalStateException(
                        AppComponent
                        .class
                        .getCanonicalName()
                        + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(com.jaldelin.fieldserviceapp.signoff.di
                        .AppComponent
                        .class
                        .getCanonicalName()
                        + " must be set");
            }
            return new SignOffReportingComponentImpl(this);
        }

        public Builder setPresentationComponent(final AppComponent presentationComponent) {
            // Rejects null at once with NullPointerException.
            this.presentationComponent = Preconditions.checkNotNull(presentationComponent);
            return this;
        }

        public Builder setAppComponent(final com.jaldelin.fieldserviceapp.signoff.di.AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Forwards signOffFactory() on each get() and fails on null.
     */
    private static class SignOffProvider implements Provider<SignOffSharedViewModel> {
        private final com.jaldelin.fieldserviceapp.signoff.di.AppComponent appComponent;

        SignOffProvider(final com.jaldelin.fieldserviceapp.signoff.di.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public SignOffSharedViewModel get() {
            return Preconditions.checkNotNull(appComponent.signOffFactory(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies sessionStore(), which AppComponentImpl reads from the mvvm ticketRepository().
     */
    private static class SessionStoreProvider implements Provider<DispatcherProvider> {
        private final com.jaldelin.fieldserviceapp.signoff.di.AppComponent appComponent;

        SessionStoreProvider(final com.jaldelin.fieldserviceapp.signoff.di.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public DispatcherProvider get() {
            return Preconditions.checkNotNull(appComponent.sessionStore(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards logService() on each get().
     */
    private static class LogServiceProvider implements Provider<LogApplicationService> {
        private final com.jaldelin.fieldserviceapp.signoff.di.AppComponent appComponent;

        LogServiceProvider(final com.jaldelin.fieldserviceapp.signoff.di.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public LogApplicationService get() {
            return Preconditions.checkNotNull(appComponent.logService(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
