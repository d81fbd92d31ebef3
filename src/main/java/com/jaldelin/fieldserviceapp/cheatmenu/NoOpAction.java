/*
 * Shared zero-argument callback that CheatMenuFragment passes as the dialog's second action.
 * invoke calls TimeUtils.getUnit through run and returns Unit.INSTANCE.
 */
package com.jaldelin.fieldserviceapp.cheatmenu;

import com.jaldelin.fieldserviceapp.util.PhoneUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NoOpAction extends Lambda<Unit> implements Function0<Unit> {
    public static final NoOpAction INSTANCE = new NoOpAction();

    public final void run() {
        app.core.util.TimeUtils.getUnit();
    }

    @Override
    public Unit invoke() {
        run();
        return Unit.INSTANCE;
    }

    NoOpAction() {
        super(0);
    }
}
