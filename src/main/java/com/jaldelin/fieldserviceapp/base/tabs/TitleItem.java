/*
 * Tab title text, carried as a BaseHomeSelection so that a tab's bound view can use it.
 */
package com.jaldelin.fieldserviceapp.base.tabs;

import com.jaldelin.fieldserviceapp.home.BaseHomeSelection;

public final class TitleItem extends BaseHomeSelection {

    private final String title;

    public TitleItem(final String title) {
        super();
        this.title = title;
    }

    public final String getTitle() {
        return title;
    }

}
