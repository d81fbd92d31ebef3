/*
 * addAllMatching filters list by predicate into a temporary list, then appends the matches to the
 * receiver in one addAll call, keeping their order; the result is addAll's report of whether the
 * receiver changed, so no matches gives false.
 */
package app.core.util;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ListUtilsKt {
	public static final <T> boolean addAllMatching(List<T> subList, List<? extends T> list, Function1<? super T, Boolean> predicate) {
		boolean allMatching;
		Intrinsics.checkNotNullParameter(subList, "<this>");
		Intrinsics.checkNotNullParameter(list, "list");
		Intrinsics.checkNotNullParameter(predicate, "predicate");
		ArrayList<T> toAdd = new ArrayList<>();
		for(T item : list) {
			if(predicate.invoke(item).booleanValue()) {
				toAdd.add(item);
			}
		}
		allMatching = subList.addAll(toAdd);
		return allMatching;
	}
}
