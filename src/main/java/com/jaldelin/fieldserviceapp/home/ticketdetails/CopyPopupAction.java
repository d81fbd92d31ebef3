/*
 * A shared two-argument callback for a selection popup: it dials the chosen phone number through
 * IntentUtils, using the context of the popup's content view, and then dismisses the popup.
 */
package com.jaldelin.fieldserviceapp.home.ticketdetails;

import android.widget.PopupWindow;

import com.jaldelin.fieldserviceapp.util.IntentUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class CopyPopupAction extends Lambda<Unit> implements Function2<String, PopupWindow, Unit> {
    public static final CopyPopupAction INSTANCE = new CopyPopupAction();

    CopyPopupAction() {
        // Arity 2 matches the Function2 interface.
        super(2);
    }

    @Override
    public Unit invoke(String phone, PopupWindow popupWindow) {
        perform(phone, popupWindow);
        return Unit.INSTANCE;
    }

    public final void perform(String phone, PopupWindow popupWindow) {
        Intrinsics.checkNotNullParameter(popupWindow, "popupWindow");
        // When the number is null, dialing is skipped but the popup is still dismissed.
        if (phone != null) {
            IntentUtils.instance.dialPhoneNumber(popupWindow.getContentView().getContext(), phone);
        }
        popupWindow.dismiss();
    }
}
