/*
 * Fills a Bundle with the open-app action's broadcast extras. It acts as a one-argument function
 * whose invoke casts its argument to Bundle and returns Unit.
 */
package com.jaldelin.fieldserviceapp.util.notifications;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

final class OpenAppIntentExtras extends Lambda implements Function1 {
	
	final static OpenAppIntentExtras INSTANCE = new OpenAppIntentExtras();
	
	void putOpenAppExtras(final Bundle $this$getBroadcastIntent) {
		Intrinsics.checkNotNullParameter($this$getBroadcastIntent, "$this$getBroadcastIntent");
		$this$getBroadcastIntent.putInt("NotificationPartReminderExtra", 1111111111);
		// Only this boolean sets these extras apart from the dismiss extras, which share the int
		// above.
		$this$getBroadcastIntent.putBoolean("OPEN_APP_EXTRA", true);
	}
	
	@Override
	public Object invoke(Object p1) {
		putOpenAppExtras((Bundle) p1);
		return Unit.INSTANCE;
	}
	
	OpenAppIntentExtras() {
		super(1);
	}
}
