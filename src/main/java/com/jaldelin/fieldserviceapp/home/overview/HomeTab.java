/*
 * Names the three home tabs; the pager maps a page position to a tab by ordinal.
 */
package com.jaldelin.fieldserviceapp.home.overview;

public enum HomeTab {
    Tickets, Info, Map
}
