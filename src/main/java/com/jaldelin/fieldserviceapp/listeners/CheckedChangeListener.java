/*
 * Adapts a compound button's checked-change event into a callback that also receives a position
 * fixed at construction, so one callback can tell which row's button changed and to what state.
 */
package com.jaldelin.fieldserviceapp.listeners;

import android.widget.CompoundButton;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

	public interface CheckedChangeCallback {

		void onItemChecked(final int position, CompoundButton view, boolean checked);
	}

	final CheckedChangeCallback callback;
	final int position;

	public CheckedChangeListener(final CheckedChangeCallback callback, final int position) {
		this.callback = callback;
		this.position = position;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		callback.onItemChecked(position, buttonView, isChecked);
	}
}
