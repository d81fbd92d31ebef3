/*
 * Two-argument predicate, true when its arguments differ by Intrinsics.areEqual with two nulls
 * equal; distinctListUntilChangedBy$default uses INSTANCE as its default.
 */
package app.core.util;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ItemNotEqual extends Lambda implements Function2 {
	public static final ItemNotEqual INSTANCE = new ItemNotEqual();

	ItemNotEqual() {
		super(2);
	}

	@Override
	public final Boolean invoke(Object obj, Object obj2) {
		return !Intrinsics.areEqual(obj, obj2);
	}
}
