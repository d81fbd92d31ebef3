/*
 * Serves as the two-argument callback for the contact selection popup. Given the chosen entry's
 * text and the popup, it asks IntentUtils to dial that text as a phone number with the popup's
 * context, then closes the popup. A single shared INSTANCE is enough because it holds no state.
 */
package com.jaldelin.fieldserviceapp.home.tickets;

import android.widget.PopupWindow;

import com.jaldelin.fieldserviceapp.util.IntentUtils;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function2;

final class ClipboardCopyAction extends kotlin.jvm.internal.Lambda implements Function2 {
	public static final ClipboardCopyAction INSTANCE = new ClipboardCopyAction();

	ClipboardCopyAction() {
		super(2);
	}

	public final void copyAndDismiss(String phoneNumber, PopupWindow popupWindow) {
		Intrinsics.checkNotNullParameter(popupWindow, "popupWindow");
		// A null text skips dialing, but the popup is still dismissed below.
		if (phoneNumber != null) {
			IntentUtils.instance.dialPhoneNumber(popupWindow.getContentView().getContext(), phoneNumber);
		}

		popupWindow.dismiss();
	}

	@Override
	public Object invoke(Object phoneNumber, Object popupWindow) {
		this.copyAndDismiss((String) phoneNumber, (PopupWindow) popupWindow);
		return kotlin.Unit.INSTANCE;
	}
}
