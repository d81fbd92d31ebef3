/*
 * Severity levels for notification groups; NotificationGroup maps NONE to grey with no icon.
 */
package com.jaldelin.fieldserviceapp.list;

public enum NotificationCategory {
    INFO,
    WARNING,
    CRITICAL,
    NONE
}
