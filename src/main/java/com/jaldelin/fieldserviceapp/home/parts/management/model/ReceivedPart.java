/*
 * Pairs a Part2 with a flag saying whether it is ready to return, as an immutable value whose
 * equals, hashCode and toString cover both fields.
 */
package com.jaldelin.fieldserviceapp.home.parts.management.model;

import app.part.model.Part2;

import kotlin.jvm.internal.Intrinsics;

public final class ReceivedPart
{
	private final Part2 part;
	private final boolean readyToReturn;

	public ReceivedPart(Part2 part, boolean readyToReturn)
	{
		this.part = part;
		this.readyToReturn = readyToReturn;
	}

	public final Part2 getPart()
	{
		return part;
	}

	public final boolean isReadyToReturn()
	{
		return readyToReturn;
	}

	public boolean equals(Object other)
	{
		if (this == other) {
			return true;
		}
		ReceivedPart receivedPart = (ReceivedPart) (other instanceof ReceivedPart ? other : null);
		if (receivedPart == null || !Intrinsics.areEqual(part, receivedPart.part) || readyToReturn != receivedPart.readyToReturn) {
			return false;
		}
		return true;
	}

	public int hashCode()
	{
		int hashCode = part.hashCode();
		boolean flag = readyToReturn;
		// The flag adds 1 when true and 0 when false. For example, a ready part hashes to
		// part.hashCode() * 31 + 1.
		return (hashCode * 31) + (flag ? 1 : flag ? 1 : 0);
	}

	public String toString()
	{
		return "ReceivedPart(part=" + part + ", readyToReturn=" + readyToReturn + ')';
	}
}
