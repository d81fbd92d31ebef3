package com.jaldelin.fieldserviceapp.dialog;

import f.t;
import f.z.c.o;

import kotlin.jvm.functions.Function0;

// Default dismiss action that does nothing.
final class NoOpAction extends o implements Function0 {
    /**
     * Stateless shared instance; every overload that needs no dismiss action reuses it.
     */
    static final NoOpAction instance = new NoOpAction();

    private NoOpAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        this.doNothing();
        return t.a;
    }

    private final void doNothing() {
    }
}
