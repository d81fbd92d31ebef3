/*
 * Holds one selected index as a data-binding observable; a new value triggers notifyChange, and
 * setting the same value again does nothing.
 */
package com.jaldelin.fieldserviceapp.home;

import androidx.databinding.BaseObservable;

public abstract class BaseHomeSelection extends BaseObservable {

    private int selectedIndex;

    public final int getSelectedIndex() {
        return selectedIndex;
    }

    public final void setSelectedIndex(int value) {
        if (selectedIndex != value) {
            selectedIndex = value;
            notifyChange();
        }
    }
}
