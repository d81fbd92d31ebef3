/*
 * Holds one menu entry: its title, whether it reacts to clicks, and whether it is marked selected.
 * Equality and hashing compare all three fields, so two items with the same title but a different
 * selection or clickable state are not equal.
 */
package com.jaldelin.fieldserviceapp.custom.menu;

import java.util.Objects;

public final class SelectableMenuItem {
	private final String title;
	private final boolean isClickable;
	private boolean isSelected;

	public SelectableMenuItem(String title, boolean isClickable, boolean isSelected) {
		this.title = title;
		this.isClickable = isClickable;
		this.isSelected = isSelected;
	}

	/**
	 * Items built through this constructor start unselected.
	 */
	public SelectableMenuItem(String title, boolean isClickable) {
		this(title, isClickable, false);
	}

	public String getTitle() {
		return title;
	}

	public boolean isClickable() {
		return isClickable;
	}

	public boolean isSelected() {
		return isSelected;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof SelectableMenuItem)) {
			return false;
		}
		SelectableMenuItem that = (SelectableMenuItem) other;
		if (!Objects.equals(title, that.title)) {
			return false;
		}
		if (isClickable != that.isClickable) {
			return false;
		}
		return isSelected == that.isSelected;
	}

	@Override
	public int hashCode() {
		// A null title hashes to 0. For example, title hash h with clickable true and selected
		// false gives (h * 31 + 1) * 31 + 0.
		int result = title == null ? 0 : title.hashCode();
		result = result * 31 + (isClickable ? 1 : 0);
		result = result * 31 + (isSelected ? 1 : 0);
		return result;
	}

	@Override
	public String toString() {
		return "SelectableMenuItem(title=" + title + ", isClickable=" + isClickable + ", isSelected=" + isSelected + ")";
	}
}
