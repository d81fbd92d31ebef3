/*
 * ViewPager whose swiping can be turned off. While scrollDisabled is true it neither intercepts
 * nor handles touches and reports nothing as scrollable. Touches then pass on, while
 * setCurrentItem can still change the page.
 */
package com.jaldelin.fieldserviceapp.custom;

import android.annotation.SuppressLint;

public final class ViewPagerWithControlledScroll extends MultiTouchFixedViewPager {

    public java.util.Map<Integer, android.view.View> viewCache = new java.util.LinkedHashMap<>();

    private boolean scrollDisabled;

    public final void setScrollDisabled(final boolean scrollDisabled) {
        this.scrollDisabled = scrollDisabled;
    }

    public ViewPagerWithControlledScroll(android.content.Context context, android.util.AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    protected boolean canScroll(final android.view.View v, final boolean checkV, final int dx, final int x, final int y) {
        return !scrollDisabled && super.canScroll(v, checkV, dx, x, y);
    }

    @Override
    public boolean onInterceptTouchEvent(android.view.MotionEvent ev) {
        // Checked before super, so a disabled pager never starts a drag; this also skips the
        // parent's exception guard.
        return !scrollDisabled && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(android.view.MotionEvent ev) {
        return !scrollDisabled && super.onTouchEvent(ev);
    }

}
