/*
 * A Dagger factory that builds an image-compressing ResourceProvider. Each get() takes a Context
 * from the injected provider and passes it to CompressorModule.provideImageCompressor. The static
 * create works like the constructor.
 */
package com.jaldelin.fieldserviceapp;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import media.image.compressor.ResourceProvider;

/**
 * Provider of CompressorModule's image compressor; a new compressor on every get().
 */
public final class CompressorFactory implements Factory<ResourceProvider> {
    private final Provider<Context> contextProvider;

    public CompressorFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static CompressorFactory create(Provider<Context> contextProvider) {
        return new CompressorFactory(contextProvider);
    }

    @Override
    public ResourceProvider get() {
        // The Context is read only when get() is called, never at construction.
        return CompressorModule.provideImageCompressor(contextProvider.get());
    }
}
