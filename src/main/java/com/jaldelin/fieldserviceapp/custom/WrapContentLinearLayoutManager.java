/*
 * Linear layout manager that survives RecyclerView's "Inconsistency detected"
 * IndexOutOfBoundsException during layout, passing it to an optional callback instead of crashing.
 */
package com.jaldelin.fieldserviceapp.custom;

import androidx.recyclerview.widget.LinearLayoutManager;

public class WrapContentLinearLayoutManager extends LinearLayoutManager {

    private final kotlin.jvm.functions.Function1<? super IndexOutOfBoundsException, kotlin.Unit> onInconsistencyDetected;

    public WrapContentLinearLayoutManager(final android.content.Context context,
                                          final kotlin.jvm.functions.Function1<? super IndexOutOfBoundsException, kotlin.Unit> onInconsistencyDetected) {
        super(context);
        this.onInconsistencyDetected = onInconsistencyDetected;
    }

    @Override
    public void onLayoutChildren(androidx.recyclerview.widget.RecyclerView.Recycler recycler, androidx.recyclerview.widget.RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            final String message = e.getMessage();
            // The match is on message text: any other IndexOutOfBoundsException, or one with no
            // message, is rethrown unchanged.
            final boolean isInconsistent = message != null
                    && message.contains("Inconsistency detected");

            if (!isInconsistent)
                throw e;

            // After a caught inconsistency the layout pass ends early; with a null callback it
            // passes silently.
            if (onInconsistencyDetected != null)
                onInconsistencyDetected.invoke(e);
        }
    }
}
