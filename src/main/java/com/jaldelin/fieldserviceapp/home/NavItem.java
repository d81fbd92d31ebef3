/*
 * Maps each navigation destination to its menu id resource; getNavId returns the id given to the
 * constant, and declaration order fixes ordinal().
 */
package com.jaldelin.fieldserviceapp.home;

import androidx.annotation.IdRes;

import com.jaldelin.fieldserviceapp.R;

@SuppressWarnings("unused")
public enum NavItem {

    Home(R.id.nav_home),
    Parts(R.id.nav_parts),
    VanStock(R.id.nav_van_stock),
    Settings(R.id.nav_settings),
    ActiveTicket(R.id.nav_active_ticket),
    Notifications(R.id.nav_notifications),

    Archive(R.id.nav_archive);

    private final int navId;

    NavItem(@IdRes int navId) {
        this.navId = navId;
    }

    @IdRes
    public final int getNavId() {
        return navId;
    }
}
