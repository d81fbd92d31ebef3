package com.jaldelin.fieldserviceapp.util.notifications;

import android.app.Dialog;
import android.content.DialogInterface;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.jaldelin.fieldserviceapp.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function6;

/**
 * Manages and displays received notifications after their types
 */
public final class NotificationQueue {
	
	/**
	 * True while a snackbar or dialog is on screen. It is cleared by the snackbar callback, the
	 * dialog cancel listener, or when no dialog could be shown, and showNext does nothing while it is set.
	 */
	private static boolean busy;
	// shows the next queued notification once a snackbar has been dismissed
	private static final BaseTransientBottomBar.BaseCallback<Snackbar> snackbarCallback = new BaseTransientBottomBar.BaseCallback<Snackbar>() {
		@Override
		public void onDismissed(final Snackbar transientBottomBar, final int event) {
			// Every dismiss event except 1 releases the queue and shows the next message. Event 1
			// leaves busy set.
			if (event != 1) {
				NotificationQueue.setBusy(false);
				NotificationQueue.onDismissed(NotificationQueue.INSTANCE);
			}
		}
	};
	
	private static Function6<? super Integer, ? super List<String>, ? super Integer, ? super Integer, ? super Integer, ? super Integer, Snackbar> snackbarFactory;
	private static Function1<? super NotificationMessage, ? extends Dialog> dialogFactory;
	private static final DialogInterface.OnCancelListener cancelListener = (it) -> cancelListener$lambda(it);
	/**
	 * Transient notification queue, this queue is bound to a single class instance
	 */
	private final static Queue<NotificationMessage> queue = new LinkedBlockingQueue<NotificationMessage>(20);
	public final static NotificationQueue INSTANCE = new NotificationQueue();
	
	private NotificationQueue() {
	}
	
	/**
	 * Shows the next element in the queue, if there is one.
	 */
	private void showNext() {
		if (busy) {
			return;
		}
		
		// take the next queued notification, if any
		final NotificationMessage notification = queue.poll();
		if (notification != null) {
			show(notification);
		}
	}
	
	/**
	 * Displays a notification
	 * Picks colors and icons for the notification type, then shows it
	 * with the available factories
	 */
	private void show(final NotificationMessage notification) {
		// Without a snackbar factory, every queued message is discarded, including dialog types,
		// and busy stays false.
		if (snackbarFactory == null) {
			queue.clear();
			return;
		}
		
		busy = true;
		
		int bgColor;
		final int iconRes;
		
		// Part reminder types fall into the default branch and get 0 for color and icon. They
		// never reach the snackbar factory.
		switch (notification.getType()) {
			case INFO:
				bgColor = R.color.info;
				iconRes = R.drawable.ic_info_outline_black_24dp;
				break;
			case WARNING:
				bgColor = R.color.warning;
				iconRes = R.drawable.ic_warning_black_24dp;
				break;
			case ERROR:
				bgColor = R.color.error;
				iconRes = R.drawable.ic_error_outline_black_24dp;
				break;
			case NETWORK_ERROR:
				bgColor = R.color.error;
				iconRes = R.drawable.ic_signal_wifi_0_bar_black_24dp;
				break;
			default:
				bgColor = 0;
				iconRes = 0;
				break;
		}
		
		switch (notification.getType()) {
			case PART_REMINDER_PRIORITY:
			case PART_REMINDER_FRIENDLY:
				Dialog dialog = null;
				Function1<? super NotificationMessage, ? extends Dialog> dialogBuilder = dialogFactory;
				if (dialogBuilder != null) {
					dialog = dialogBuilder.invoke(notification);
					if (dialog != null) {
						dialog.setOnCancelListener(cancelListener);
					}
				}
				if (dialog == null) {
					busy = false;
					showNext();
				}
				break;
			default:
				Snackbar snackbar = null;
				Function6<? super Integer, ? super List<String>, ? super Integer, ? super Integer, ? super Integer, ? super Integer, Snackbar> snackbarBuilder = snackbarFactory;
				if (snackbarBuilder != null) {
					snackbar = snackbarBuilder.invoke(notification.getResId(), notification.getResArgs(), R.color.black, bgColor, iconRes, R.dimen.margin_extra_large);
					if (snackbar != null) {
						snackbar.addCallback(snackbarCallback);
					}
				}
				if (snackbar == null) {
					busy = false;
					showNext();
				}
		}
	}
	
	/**
	 * Adds the notification to the queue, unless a notification of the same type is already queued,
	 * and shows the next one if none is currently displayed.
	 */
	public void enqueue(final NotificationMessage notification) {
		Intrinsics.checkNotNullParameter(notification, "notification");
		
		boolean alreadyQueued;
		search:
		{
			// Duplicates are detected by type only. A second message of the same type with other
			// text is dropped while the first is still waiting. Once the first is polled for
			// display, that type can be queued again.
			final Queue<NotificationMessage> pending = queue;
			if (pending instanceof Collection && pending.isEmpty()) {
				alreadyQueued = false;
			} else {
				final Iterator<NotificationMessage> iterator = pending.iterator();
				
				do {
					if (iterator.hasNext()) {
						if (iterator.next().getType() != notification.getType()) {
							continue;
						}
						
						alreadyQueued = true;
						break search;
					}
					
					alreadyQueued = false;
					break;
				} while (true);
			}
		}
		
		if (alreadyQueued) {
			return;
		} else {
			// Queued first, then shown only if nothing is busy; otherwise it waits for the current
			// message to be dismissed or cancelled.
			queue.offer(notification);
			showNext();
		}
	}
	
	/**
	 * After this, the next show call empties the queue.
	 */
	public final void clearFactories() {
		dialogFactory = null;
		snackbarFactory = null;
	}
	
	public final void setDialogFactory(final Function1<? super NotificationMessage, ? extends Dialog> factory) {
		dialogFactory = factory;
	}
	
	public final void setSnackbarFactory(final Function6<? super Integer, ? super List<String>, ? super Integer, ? super Integer, ? super Integer, ? super Integer, Snackbar> factory) {
		snackbarFactory = factory;
	}
	
	public static final void onDismissed(final NotificationQueue instance) {
		instance.showNext();
	}
	
	public static final void setBusy(final boolean value) {
		busy = value;
	}
	
	private static final void cancelListener$lambda(final DialogInterface dialog) {
		busy = false;
		INSTANCE.showNext();
	}
}
