/*
 * Predicate singleton that casts each element to ReportingGroup and keeps it when isActive is
 * true; PartsAdapter.setData filters report groups with it.
 */
package com.jaldelin.fieldserviceapp.reporting;

import com.jaldelin.fieldserviceapp.reporting.group.ReportingGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ItemFilter extends Lambda<Boolean> implements Function1<Object, Boolean> {
	public static final ItemFilter INSTANCE = new ItemFilter();

	ItemFilter() {
		super(1);
	}

	@Override
	public final Boolean invoke(Object it) {
		return ((ReportingGroup) it).isActive();
	}
}
