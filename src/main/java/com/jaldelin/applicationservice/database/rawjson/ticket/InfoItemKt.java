/*
 * Decides whether a Constant or a Category should be shown in Fsa. A Constant qualifies only if
 * its enumeration is one of three fixed strings. Its category must then be absent, or must pass
 * the Category check, which accepts only the enumeration "GLOBAL_INFO_TYPE".
 */
package com.jaldelin.applicationservice.database.rawjson.ticket;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class InfoItemKt {

	public static final boolean shouldBeShownInFsa( Constant constant ) {
		Intrinsics.checkNotNullParameter( constant, "<this>" );
		// A new three-element list is built on every call and checked with contains, so an
		// enumeration outside these three, including null, returns false.
		if ( CollectionsKt.contains( CollectionsKt.listOf( new String[] { "ENGINEER_DELAY_INFO", "ENGINEER_FEEDBACK_INFO", "TICKET_INFO" } ),
		                             constant.getEnumeration() ) ) {
			// A constant without a category is always shown
			Category category = constant.getCategory();
			return category == null || shouldBeShownInFsa( category );
		} else {
			return false;
		}
	}

	public static final boolean shouldBeShownInFsa( Category category ) {
		Intrinsics.checkNotNullParameter( category, "<this>" );
		// areEqual is null-safe: a category whose enumeration is null gives false instead of
		// throwing.
		return Intrinsics.areEqual( "GLOBAL_INFO_TYPE", category.getEnumeration() );
	}
}
