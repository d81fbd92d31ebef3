/*
 * Kotlin Function0 adapter: invoking it calls the wrapped change observer and returns Unit, and
 * ReportingGroup.copyWithObserver attaches a fresh one to each copied field as its value-change
 * callback.
 */
package com.jaldelin.fieldserviceapp.reporting.group;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

final class ObserverAction extends Lambda implements Function0 {

    ObserverAction(Function0<Unit> function0) {
        super(0);
        this.changeObserver = function0;
    }

    @Override
    public Object invoke() {
        this.notifyObserver();
       return Unit.INSTANCE;
    }

    public final void notifyObserver() {
        this.changeObserver.invoke();
    }

    final Function0<Unit> changeObserver;
}
