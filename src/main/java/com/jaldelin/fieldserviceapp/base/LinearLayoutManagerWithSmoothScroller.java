/*
 * Layout manager whose smoothScrollToPosition animates until the target item sits at the start of
 * the view. It keeps the inconsistency handling of WrapContentLinearLayoutManager. Each call
 * builds a new inner SmoothScroller, sets the position as its target and hands it to
 * startSmoothScroll.
 */
package com.jaldelin.fieldserviceapp.base;

import com.jaldelin.fieldserviceapp.custom.WrapContentLinearLayoutManager;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LinearLayoutManagerWithSmoothScroller extends WrapContentLinearLayoutManager {

    /**
     * Not static, so it can ask the enclosing manager which way to scroll toward the target.
     */
    public final class SmoothScroller extends androidx.recyclerview.widget.LinearSmoothScroller {

        public SmoothScroller(final android.content.Context context) {
            super(context);
        }

        // Snap the target item to the start of the list
        @Override
        protected int getVerticalSnapPreference() {
            // -1 is the value of LinearSmoothScroller.SNAP_TO_START.
            return -1;
        }

        @Override
        public android.graphics.PointF computeScrollVectorForPosition(final int targetPosition) {
            return LinearLayoutManagerWithSmoothScroller.this.computeScrollVectorForPosition(targetPosition);
        }

    }

    // Default-arguments constructor: bit 2 of the mask drops the callback
    public LinearLayoutManagerWithSmoothScroller(final android.content.Context context,
                                                 final Function1 onInconsistencyDetected,
                                                 final int defaultsMask,
                                                 final DefaultConstructorMarker marker) {
        // For example, a mask of 2 passes null and leaves no callback, while a mask of 0 or 1
        // keeps the callback that was given.
        this(context, (defaultsMask & 2) != 0 ? null : onInconsistencyDetected);
    }

    public LinearLayoutManagerWithSmoothScroller(final android.content.Context context,
                                                 final kotlin.jvm.functions.Function1<? super IndexOutOfBoundsException, kotlin.Unit> onInconsistencyDetected) {
        super(context, onInconsistencyDetected);
    }

    @Override
    public void smoothScrollToPosition(final androidx.recyclerview.widget.RecyclerView recyclerView, final androidx.recyclerview.widget.RecyclerView.State state, final int position) {
        // A null RecyclerView gives the scroller a null context.
        final androidx.recyclerview.widget.RecyclerView.SmoothScroller smoothScroller = new SmoothScroller(recyclerView == null ? null : recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}
