/*
 * A two-argument function that compares an earlier part with a later one. PartsSharedViewModel
 * passes INSTANCE to distinctListUntilChangedBy for its filtered list; it reports a change when
 * either part is null or PartStatusChecks.isSameAs finds them different.
 */
package com.jaldelin.fieldserviceapp.home.parts.management;

import com.jaldelin.fieldserviceapp.home.parts.PartStatusChecks;

import app.part.model.Part2;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class PartChangedPredicate extends Lambda<Boolean> implements Function2<Part2, Part2, Boolean> {
    public static final PartChangedPredicate INSTANCE = new PartChangedPredicate();

    @Override
    public final Boolean invoke(Part2 oldPart, Part2 newPart) {
        return oldPart == null || newPart == null || !PartStatusChecks.isSameAs(oldPart, newPart);
    }

    PartChangedPredicate() {
        super(2);
    }
}
