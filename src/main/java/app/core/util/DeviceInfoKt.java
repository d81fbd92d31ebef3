/*
 * Reads device facts from the Android framework: the first configured locale, a display name built
 * from manufacturer and model, and the Settings.Secure ANDROID_ID. The three functions are
 * independent and keep no state.
 */
package app.core.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceInfoKt {
	public static final Locale getLocale(Context context) {
		Intrinsics.checkNotNullParameter(context, "context");
		// From API 24 the configuration holds a locale list whose first entry is the top
		// preference; older releases expose a single locale field.
		if (Build.VERSION.SDK_INT >= 24) {
			Locale locale2 = context.getResources().getConfiguration().getLocales().get(0);
			Intrinsics.checkNotNullExpressionValue(locale2, "{\n\t\tcontext.resources.co\u2026uration.locales.get(0)\n\t}");
			return locale2;
		}
		Locale locale = context.getResources().getConfiguration().locale;
		Intrinsics.checkNotNullExpressionValue(locale, "{\n\t\tcontext.resources.configuration.locale\n\t}");
		return locale;
	}

	public static final String getDeviceName() {
		String manufacturer = Build.MANUFACTURER;
		String model = Build.MODEL;
		Intrinsics.checkNotNullExpressionValue(model, "model");
		String lowerCase = model.toLowerCase();
		Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase()");
		Intrinsics.checkNotNullExpressionValue(manufacturer, "manufacturer");
		String lowerCase2 = manufacturer.toLowerCase();
		Intrinsics.checkNotNullExpressionValue(lowerCase2, "this as java.lang.String).toLowerCase()");
		// The manufacturer is added only when the model does not already start with it, ignoring
		// case: maker "maker" with model "Maker X1" gives "Maker X1", with model "X1" gives "maker
		// X1".
		return kotlin.text.StringsKt.startsWith(lowerCase, lowerCase2, false) ? model : manufacturer + ' ' + model;
	}

	@SuppressLint({"HardwareIds"})
	public static final String getAndroidId(Context context) {
		Intrinsics.checkNotNullParameter(context, "context");
		String string = Settings.Secure.getString(context.getContentResolver(), "android_id");
		// A null setting fails here with a NullPointerException instead of being returned.
		Intrinsics.checkNotNullExpressionValue(string, "getString(context.conten\u2026ttings.Secure.ANDROID_ID)");
		return string;
	}
}
