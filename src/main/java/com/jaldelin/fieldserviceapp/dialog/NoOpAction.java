/*
 * Supplies one shared Function0 whose invoke does nothing and returns Unit.INSTANCE; Dialogs uses
 * it as the default dismiss listener.
 */
package com.jaldelin.fieldserviceapp.dialog;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

// Default dismiss action that does nothing.
final class NoOpAction extends Lambda implements Function0 {
    static final NoOpAction instance = new NoOpAction();

    private NoOpAction() {
        // Passes arity 0 to the Kotlin Lambda base.
        super(0);
    }

    @Override
    public Object invoke() {
        this.doNothing();
        return Unit.INSTANCE;
    }

    private final void doNothing() {
    }
}
