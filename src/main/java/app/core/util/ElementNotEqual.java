/*
 * Two-argument predicate that is true when its arguments differ by Intrinsics.areEqual, so two
 * nulls count as equal; listsDiffer$default uses INSTANCE as its default.
 */
package app.core.util;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ElementNotEqual extends Lambda implements Function2 {
	public static final ElementNotEqual INSTANCE = new ElementNotEqual();

	ElementNotEqual() {
		super(2);
	}

	@Override
	public final Boolean invoke(Object obj, Object obj2) {
		return !Intrinsics.areEqual(obj, obj2);
	}
}
