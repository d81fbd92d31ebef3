/*
 * Shared one-argument Kotlin function that takes an EditableTextView edit mode, ignores it and
 * returns Unit; callers use the single INSTANCE.
 */
package com.jaldelin.fieldserviceapp.custom;

import kotlin.jvm.internal.Lambda;

// No-op default callback for edit mode changes
final class EmptyEditableTextHandler extends Lambda<kotlin.Unit>
        implements kotlin.jvm.functions.Function1<com.jaldelin.fieldserviceapp.custom.EditableTextView.EditMode, kotlin.Unit> {
    public static final EmptyEditableTextHandler INSTANCE = new EmptyEditableTextHandler();

    EmptyEditableTextHandler() {
        // The 1 passed to Lambda is the function's arity, matching its single EditMode argument.
        super(1);
    }

    public final void handle(final com.jaldelin.fieldserviceapp.custom.EditableTextView.EditMode it) {
    }

    @Override
    public kotlin.Unit invoke(final EditableTextView.EditMode editMode) {
        handle(editMode);
        return kotlin.Unit.INSTANCE;
    }
}
