package com.jaldelin.fieldserviceapp;

/**
 * Build constants the Android Gradle plugin would generate. Only FLAVOR is read (MainActivity);
 * its value is the one the code inlined elsewhere (FsaApiHolder compares "hemProd").
 */
public final class BuildConfig {
    public static final String FLAVOR = "hemProd";

    private BuildConfig() {
    }
}
