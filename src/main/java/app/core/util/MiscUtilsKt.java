/*
 * Small helpers used across the app: null-skipping add, number parsing, list joining, chunked
 * logging, boolean literal parsing and JSON output. toJsonString is the one with shared state, a
 * lazily built lenient Gson from GsonFactory. The StringCompanionObject receivers only select the
 * helper; their value is used for nothing beyond a null check.
 */
package app.core.util;

import android.util.Log;

import com.google.gson.Gson;

import java.util.Collection;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

public final class MiscUtilsKt {
	/**
	 * Built on the first getGson call and reused afterwards.
	 */
	private static final Lazy<Gson> gsonLazy = LazyKt.lazy(GsonFactory.INSTANCE);

	public static final <T> void addIfNotNull(Collection<T> tCollection, T tT){
		Intrinsics.checkNotNullParameter(tCollection, "<this>");
		if (tT != null) {
			tCollection.add(tT);
		}
	}

	public static final Long toLongOrNull(Object obj) {
		// A Number is truncated to long, so 3.9 becomes 3. A String goes through StringsKt.toLongOrNull, and
		// anything else, including null, gives null.
		return obj instanceof Number ? Long.valueOf(((Number) obj).longValue()) : obj instanceof String ? kotlin.text.StringsKt.toLongOrNull((String)obj) : null;
	}

	private static Gson getGson()
	{
		return (Gson)gsonLazy.getValue();
	}

	public static final String joinList(StringCompanionObject $this$joinList, List<?> list, Character separator, int start, int end) {
		Intrinsics.checkNotNullParameter($this$joinList, "<this>");
		Intrinsics.checkNotNullParameter(list, "array");
		// A range whose end is not after start gives an empty string; otherwise indexes from start
		// up to end, exclusive, are read with list.get and must be in range.
		int length = end - start;
		if (length <= 0) {
			return empty(StringCompanionObject.INSTANCE);
		}
		StringBuilder buf = new StringBuilder(length * 16);
		for (int index2 = start; index2 < end; index2++) {
			// The separator goes before every element after the first, and null elements add
			// nothing, so ["a", null, "c"] with ',' gives "a,,c".
			if (index2 > start && separator != null) {
				buf.append(separator);
			}
			if (list.get(index2) != null) {
				buf.append(list.get(index2));
			}
		}
		String sb = buf.toString();
		Intrinsics.checkNotNullExpressionValue(sb, "buf.toString()");
		return sb;
	}

	public static String joinList$default(StringCompanionObject receiver, List list, Character separator, int start, int end, int mask, Object handler) {
		// Mask bits 2, 4 and 8 default separator to none, start to 0 and end to the list size.
		if ((mask & 2) != 0) {
			separator = null;
		}
		if ((mask & 4) != 0) {
			start = 0;
		}
		if ((mask & 8) != 0) {
			end = list.size();
		}
		return joinList(receiver, list, separator, start, end);
	}

	public static final void logChunked(int priority, String tag, String message) {
		String substring;
		String substring2;
		Intrinsics.checkNotNullParameter(tag, "tag");
		Intrinsics.checkNotNullParameter(message, "message");
		// Messages over 4000 characters are printed 4000 at a time and the rest recurses: 9000
		// characters log as 4000, 4000 and 1000.
		if (message.length() > 4000) {
			substring = message.substring(0, 4000);
			Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
			Log.println(priority, tag, substring);
			substring2 = message.substring(4000);
			Intrinsics.checkNotNullExpressionValue(substring2, "this as java.lang.String).substring(startIndex)");
			logChunked(priority, tag, substring2);
			return;
		}
		Log.println(priority, tag, message);
	}

	public static final Object parseLiteral(String value) {
		String[] booleanLiterals = {"true", "false"};
		Intrinsics.checkNotNullParameter(value, "<this>");
		String lowerCase = value.toLowerCase();
		Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase()");
		// Only "true" or "false" in any case become a Boolean, so "TRUE" gives true; any other
		// text comes back as the same String.
		if (ArraysKt.contains(booleanLiterals, lowerCase)) {
			return Boolean.valueOf(Boolean.parseBoolean(value));
		}
		return value;
	}

	public static final String toJsonString(Object $this$jsonString) {
		Intrinsics.checkNotNullParameter($this$jsonString, "<this>");
		String json = getGson().toJson($this$jsonString);
		Intrinsics.checkNotNullExpressionValue(json, "gson.toJson(this)");
		return json;
	}

	public static final String empty(StringCompanionObject $this$empty) {
		Intrinsics.checkNotNullParameter($this$empty, "<this>");
		return "";
	}

	public static final String space(StringCompanionObject $this$space) {
		Intrinsics.checkNotNullParameter($this$space, "<this>");
		return " ";
	}

}
