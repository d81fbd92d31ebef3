/*
 * Immutable value pairing an optional count with an offset; equals, hashCode and toString all
 * cover both fields, so two requests holding the same values behave as one key in hash maps and
 * sets.
 */
package app.core.util;

import kotlin.jvm.internal.Intrinsics;

public final class LimitedDataRequest {
	private final Integer count;
	private final int offset;

	public final Integer getCount() {
		return count;
	}

	public final int getOffset() {
		return offset;
	}

	public LimitedDataRequest(Integer count, int offset) {
		this.count = count;
		this.offset = offset;
	}

	@Override
	public boolean equals(Object other) {
		if(this == other) {
			return true;
		}

		if(!(other instanceof LimitedDataRequest)) {
			return false;
		}

		LimitedDataRequest request = (LimitedDataRequest) other;
		if(!Intrinsics.areEqual(count, request.count)) {
			return false;
		}

		return offset == request.offset;
	}

	@Override
	public int hashCode() {
		int number = 0;
		if(count != null) {
			number = count.hashCode();
		}

		// A null count hashes as 0: count 10 with offset 5 gives 315, while a null count with
		// offset 5 gives 5.
		return number * 31 + offset;
	}

	@Override
	public String toString() {
		return "LimitedDataRequest(count=" + count + ", offset=" + offset + ')';
	}
}
