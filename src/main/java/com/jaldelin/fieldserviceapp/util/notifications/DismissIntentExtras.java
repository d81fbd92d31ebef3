/*
 * Fills a Bundle with the dismiss action's broadcast extras. It acts as a one-argument function
 * whose invoke casts its argument to Bundle and returns Unit.
 */
package com.jaldelin.fieldserviceapp.util.notifications;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

final class DismissIntentExtras extends Lambda implements Function1 {
	
	final static DismissIntentExtras INSTANCE = new DismissIntentExtras();
	
	void putDismissExtras(final Bundle $this$getBroadcastIntent) {
		Intrinsics.checkNotNullParameter($this$getBroadcastIntent, "$this$getBroadcastIntent");
		// Same key and value as the open-app extras, so the two intents differ only by the
		// open-app flag.
		$this$getBroadcastIntent.putInt("NotificationPartReminderExtra", 1111111111);
	}
	
	@Override
	public Object invoke(Object p1) {
		putDismissExtras((Bundle) p1);
		return Unit.INSTANCE;
	}
	
	DismissIntentExtras() {
		super(1);
	}
}
