/*
 * Holds a named group of received parts with a mutable ready flag. equals, hashCode and toString
 * use only the name and the list. Toggling ready therefore never changes equality, and two
 * containers that differ only in ready compare equal.
 */
package com.jaldelin.fieldserviceapp.home.parts.management.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PartContainer
{
	private final String name;
	private final List<ReceivedPart> partList;
	private boolean ready;

	public PartContainer(String name, List<ReceivedPart> partList)
	{
		this.name = name;
		this.partList = partList;
	}

	public final int getPartCount()
	{
		// Reads the list's current size on each call, so the count follows later changes to that
		// list.
		return partList.size();
	}

	public final boolean isReady()
	{
		return ready;
	}

	public final String getName()
	{
		return name;
	}

	public final List<ReceivedPart> getPartList()
	{
		return partList;
	}

	public final void setReady(boolean ready)
	{
		this.ready = ready;
	}

	public boolean equals(Object other)
	{
		if (this == other) {
			return true;
		}
		PartContainer partContainer = (PartContainer) (other instanceof PartContainer ? other : null);
		if (partContainer == null || !Intrinsics.areEqual(name, partContainer.name) || !Intrinsics.areEqual(partList, partContainer.partList)) {
			return false;
		}
		return true;
	}

	public int hashCode()
	{
		return (name.hashCode() * 31) + partList.hashCode();
	}

	public String toString()
	{
		return "PartContainer(name=" + name + ", partList=" + partList + ')';
	}
}
