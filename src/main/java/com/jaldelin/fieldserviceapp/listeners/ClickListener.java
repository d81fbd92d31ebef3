/*
 * Adapts a view click into a callback that also receives a position fixed at construction, so one
 * callback can serve many rows.
 */
package com.jaldelin.fieldserviceapp.listeners;

import android.view.View;

public final class ClickListener implements View.OnClickListener {

	public interface ClickCallback {

		void onItemClick(final int position, View view);
	}

	final ClickCallback callback;
	final int position;

	public ClickListener(final ClickCallback callback, final int position) {
		this.callback = callback;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		callback.onItemClick(position, v);
	}
}
