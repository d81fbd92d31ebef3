/*
 * A Provider that builds a new PartsSharedViewModel on each get call, from a value pulled from the
 * part service provider. create is only a static shorthand for the constructor.
 */
package com.jaldelin.fieldserviceapp.home.parts.management;

import com.jaldelin.applicationservice.sync.PartsApplicationService;

import javax.inject.Provider;

public final class PartsSharedViewModelFactory implements Provider {
    private final Provider<PartsApplicationService> partServiceProvider;

    public PartsSharedViewModelFactory(Provider<PartsApplicationService> partServiceProvider) {
        this.partServiceProvider = partServiceProvider;
    }

    public static PartsSharedViewModelFactory create(Provider<PartsApplicationService> partServiceProvider) {
        return new PartsSharedViewModelFactory(partServiceProvider);
    }

    @Override
    public PartsSharedViewModel get() {
        return new PartsSharedViewModel(this.partServiceProvider.get());
    }
}
