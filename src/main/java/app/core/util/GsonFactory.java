/*
 * Zero-argument factory for a lenient Gson; MiscUtilsKt hands INSTANCE to LazyKt.lazy, so one Gson
 * is built on first use and reused.
 */
package app.core.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class GsonFactory extends Lambda<Gson> implements Function0<Gson> {
	public static final GsonFactory INSTANCE = new GsonFactory();

	GsonFactory() {
		super(0);
	}

	@Override
	public final Gson invoke() {
		return new GsonBuilder().setLenient().create();
	}
}
