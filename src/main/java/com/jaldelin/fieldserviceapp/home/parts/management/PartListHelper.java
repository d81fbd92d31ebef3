/*
 * Adds a part container to a list only when that container holds at least one part, so empty
 * containers never reach the list.
 */
package com.jaldelin.fieldserviceapp.home.parts.management;

import com.jaldelin.fieldserviceapp.home.parts.management.model.PartContainer;

import java.util.List;

/**
 * Part list helper
 */
public final class PartListHelper {
	public static void add(List<PartContainer> list, PartContainer partContainer) {
		addIfNotEmpty(list, partContainer);
	}

	private static void addIfNotEmpty(List<PartContainer> list, PartContainer partContainer) {
		// A container whose part list is empty is skipped, and the list is left unchanged.
		if (partContainer.getPartList().isEmpty()) {
			return;
		}
		list.add(partContainer);
	}
}
