/*
 * Turns touches on a RecyclerView into item taps and horizontal swipe callbacks through one
 * GestureDetector that both touch overrides feed before the normal RecyclerView handling. The
 * detector's results are ignored there, so gestures do not change scrolling or interception. A tap
 * finds the child under the finger, maps it to an adapter position and passes the groupie item
 * out. A fling picks the next or previous callback by its direction. The three callbacks stay null
 * until setupListeners is called, and a gesture whose callback is null has no effect.
 */
package com.jaldelin.fieldserviceapp.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.xwray.groupie.GroupAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * RecyclerView of the archive week: a tap hands the tapped groupie item to onItemClicked, a
 * horizontal fling right-to-left calls onSwipeNext and left-to-right calls onSwipePrevious.
 */
public class SwipingRecyclerView extends RecyclerView {
    /**
     * Null until setupListeners runs; while null, dispatchItemClick reports no click.
     */
    private Function1<Object, Unit> onItemClicked;
    private Function0<Unit> onSwipeNext;
    private Function0<Unit> onSwipePrevious;

    private final GestureDetector gestureDetector;

    public SwipingRecyclerView(Context context) {
        this(context, null);
    }

    public SwipingRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true accepts the down event, but both touch overrides discard the
                // detector's result and return the RecyclerView's own.
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return dispatchItemClick(e);
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // e1 may be null in the platform signature; with no start point no direction can
                // be worked out.
                if (e1 == null || e2 == null) {
                    return false;
                }
                float dx = e2.getX() - e1.getX();
                float dy = e2.getY() - e1.getY();
                // Only a mainly horizontal fling counts as a swipe.
                if (Math.abs(dx) <= Math.abs(dy)) {
                    return false;
                }
                // Negative dx means the finger moved right to left. A fling from x=400 to x=100
                // gives dx=-300 and calls onSwipeNext, while 100 to 400 calls onSwipePrevious. A
                // tie such as dx=50, dy=-50 was rejected above, and velocity is never checked.
                Function0<Unit> callback = dx < 0 ? onSwipeNext : onSwipePrevious;
                if (callback != null) {
                    callback.invoke();
                }
                // The fling counts as handled even when no callback is set.
                return true;
            }
        });
    }

    public final void setupListeners(Function1<Object, Unit> onItemClicked, Function0<Unit> onSwipeNext,
                                     Function0<Unit> onSwipePrevious) {
        this.onItemClicked = onItemClicked;
        this.onSwipeNext = onSwipeNext;
        this.onSwipePrevious = onSwipePrevious;
    }

    /**
     * Returns false, meaning no click, when no child is under the point, no listener is set, or
     * the adapter is not a GroupAdapter, since only that adapter maps a position to an item here.
     */
    private boolean dispatchItemClick(MotionEvent e) {
        View child = findChildViewUnder(e.getX(), e.getY());
        Adapter<?> adapter = getAdapter();
        if (child == null || onItemClicked == null || !(adapter instanceof GroupAdapter)) {
            return false;
        }
        int position = getChildAdapterPosition(child);
        // NO_POSITION is returned for a child whose adapter position is not known, for example
        // while it is being removed, so getItem is not called with it.
        if (position == NO_POSITION) {
            return false;
        }
        onItemClicked.invoke(((GroupAdapter<?>) adapter).getItem(position));
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // The detector sees events here that the RecyclerView may later take over for scrolling;
        // the return value still comes from the RecyclerView.
        gestureDetector.onTouchEvent(e);
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Once the RecyclerView handles the touch itself, events arrive here instead, so the
        // detector still gets the rest of the gesture.
        gestureDetector.onTouchEvent(e);
        return super.onTouchEvent(e);
    }
}
