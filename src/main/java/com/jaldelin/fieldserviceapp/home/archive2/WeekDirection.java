/*
 * Step direction for WeekViewModel.shiftWeek: LEFT goes one week back, RIGHT one week forward.
 */
package com.jaldelin.fieldserviceapp.home.archive2;

public enum WeekDirection {
	LEFT,
	RIGHT
}
