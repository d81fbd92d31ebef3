package com.jaldelin.fieldserviceapp;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import media.image.compressor.ResourceProvider;

/**
 * Supplies the image compressor used for photo notes.
 */
@Module
public final class CompressorModule {
    @Provides
    static ResourceProvider provideImageCompressor(Context context) {
        return new ResourceProvider(context);
    }
}
