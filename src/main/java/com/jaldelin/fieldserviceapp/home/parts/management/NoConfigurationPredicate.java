/*
 * A Kotlin one-argument function that reports whether a carriers configuration is absent. It
 * returns true only for null, and PartManagementViewModel maps the configuration LiveData through
 * INSTANCE to build getHasNoConfiguration.
 */
package com.jaldelin.fieldserviceapp.home.parts.management;

import com.jaldelin.applicationservice.domain.part.configuration.CarriersConfiguration;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class NoConfigurationPredicate extends Lambda<Boolean> implements Function1<CarriersConfiguration, Boolean> {
    public static final NoConfigurationPredicate INSTANCE = new NoConfigurationPredicate();

    @Override
    public final Boolean invoke(CarriersConfiguration configuration) {
        return configuration == null;
    }

    NoConfigurationPredicate() {
        // The argument 1 is the function's arity.
        super(1);
    }
}
