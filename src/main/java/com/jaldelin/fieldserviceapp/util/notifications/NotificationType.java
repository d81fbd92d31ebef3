/*
 * Kinds of notification; the queue picks snackbar or dialog by these.
 */
package com.jaldelin.fieldserviceapp.util.notifications;

public enum NotificationType {
	NETWORK_ERROR,
	PART_REMINDER_FRIENDLY,
	PART_REMINDER_PRIORITY,
	INFO,
	WARNING,
	ERROR,
}
