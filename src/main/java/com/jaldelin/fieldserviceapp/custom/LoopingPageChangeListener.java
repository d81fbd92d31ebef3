/*
 * Makes a ViewPager wrap around at its ends. It records the selected page and the previous scroll
 * state. When a drag goes straight to idle, with no settling phase, while the first or last page
 * is selected, it animates to the page at the opposite end.
 */
package com.jaldelin.fieldserviceapp.custom;

public final class LoopingPageChangeListener implements androidx.viewpager.widget.ViewPager.OnPageChangeListener {

    private final androidx.viewpager.widget.ViewPager viewPager;
    private int selectedPosition;
    private final int pageCount;

    // If onPageScrollStateChanged(SCROLL_STATE_IDLE) is invoked
    // because of calling setCurrentItem(), don't wrap the ViewPager
    private int scrollState;

    public LoopingPageChangeListener(final androidx.viewpager.widget.ViewPager viewPager, final int pageCount) {
        this.viewPager = viewPager;
        this.pageCount = pageCount;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(final int state) {
        handleScrollState(state);
        // Stored after handling, so that handleScrollState compares the new state with the
        // previous one.
        scrollState = state;
    }

    @Override
    public void onPageSelected(final int position) {
        selectedPosition = position;
    }

    private void handleScrollState(final int state) {
        // Example: DRAGGING then IDLE on page 0 of 4 moves to page 3. A drag that changes page
        // passes through SETTLING first, so it does not wrap.
        if (state == androidx.viewpager.widget.ViewPager.SCROLL_STATE_IDLE && scrollState == androidx.viewpager.widget.ViewPager.SCROLL_STATE_DRAGGING)
            wrapIfNotSettling();
    }

    private void wrapAround() {
        final int lastIndex = pageCount - 1;

        // A single page has lastIndex 0, so the first branch moves to page 0 itself.
        if (selectedPosition == 0)
            viewPager.setCurrentItem(lastIndex, true);
        else if (selectedPosition == lastIndex)
            viewPager.setCurrentItem(0, true);
    }

    private boolean isSettling() {
        return scrollState == androidx.viewpager.widget.ViewPager.SCROLL_STATE_SETTLING;
    }

    private void wrapIfNotSettling() {
        if (!isSettling()) {
            wrapAround();
        }
    }
}
