/*
 * ViewPager that catches IllegalArgumentException during touch interception, prints the stack
 * trace and declines to intercept rather than crashing.
 */
package com.jaldelin.fieldserviceapp.custom;

public class MultiTouchFixedViewPager extends androidx.viewpager.widget.ViewPager {

    public java.util.Map<Integer, android.view.View> viewCache = new java.util.LinkedHashMap<>();

    public MultiTouchFixedViewPager(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(final android.view.MotionEvent event) {
        try {
            return super.onInterceptTouchEvent(event);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            // Returning false leaves the event to the child views.
            return false;
        }
    }
}
