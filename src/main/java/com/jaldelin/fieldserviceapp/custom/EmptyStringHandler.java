/*
 * Singleton one-argument function over a String that ignores its input and returns Unit, reached
 * through INSTANCE.
 */
package com.jaldelin.fieldserviceapp.custom;

import kotlin.jvm.internal.Lambda;

// No-op default callback for text changes
final class EmptyStringHandler extends Lambda<kotlin.Unit>
        implements kotlin.jvm.functions.Function1<String, kotlin.Unit> {
    public static final EmptyStringHandler INSTANCE = new EmptyStringHandler();

    EmptyStringHandler() {
        // Arity 1, for the single String argument.
        super(1);
    }

    public final void handle(final String it) {
    }

    @Override
    public kotlin.Unit invoke(final String s) {
        handle(s);
        return kotlin.Unit.INSTANCE;
    }
}
