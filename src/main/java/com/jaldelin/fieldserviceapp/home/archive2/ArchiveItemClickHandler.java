/*
 * A stateless one-argument Kotlin function used as a singleton item-click callback. invoke casts
 * its argument to ArchiveWeekItem, calls notifyClicked and returns Unit.
 */
package com.jaldelin.fieldserviceapp.home.archive2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ArchiveItemClickHandler extends Lambda implements Function1 {
    public static final ArchiveItemClickHandler INSTANCE = new ArchiveItemClickHandler();

    public final void onItemClick(Object archiveItem) {
        ((ArchiveWeekItem) archiveItem).notifyClicked();
    }

    @Override
    public Object invoke(Object o) {
        // Any argument other than an ArchiveWeekItem fails the cast with ClassCastException.
        onItemClick(o);
        return Unit.INSTANCE;
    }

    ArchiveItemClickHandler() {
        // Arity 1 for the Kotlin Lambda base.
        super(1);
    }
}
