/*
 * An immutable Parcelable record of one part being reported back: its position, assignment, stock
 * entry, article number and order number. Instances are created directly, from a Part2 through
 * Companion.fromPart, or from a Parcel through CREATOR. writeToParcel and CREATOR must handle the
 * fields in the same order. Equality and the hash cover all five fields.
 */
package com.jaldelin.fieldserviceapp.home.parts.management;

import android.os.Parcel;
import android.os.Parcelable;

import app.part.model.Part2;
import app.core.util.MiscUtilsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

/**
 * Part report
 *
 * @param posIdent ticket position
 * @param assignmentId ticket assignment id
 * @param stockEntryId stock entry id
 * @param artikelNumber artikel number
 * @param gsemPartOrderNumber material order number
 */
public final class PartReturnInfo implements Parcelable {
	/**
	 * Holds fromPart, the factory that builds an instance from a Part2.
	 */
	public static final Companion Companion = new Companion(null);

	private final long posIdent;
	/**
	 * Both ids can be null. That is why they are written to a Parcel with a presence flag.
	 */
	private final Long assignmentId;
	private final Long stockEntryId;
	private final String artikelNumber;
	private final String gsemPartOrderNumber;

	public PartReturnInfo(
			long posIdent,
			Long assignmentId,
			Long stockEntryId,
			String artikelNumber,
			String gsemPartOrderNumber
	) {
		this.posIdent = posIdent;
		this.assignmentId = assignmentId;
		this.stockEntryId = stockEntryId;
		this.artikelNumber = artikelNumber;
		this.gsemPartOrderNumber = gsemPartOrderNumber;
	}

	// Each set bit in defaults replaces the matching argument with its default value
	public PartReturnInfo(
			long posIdent,
			Long assignmentId,
			Long stockEntryId,
			String artikelNumber,
			String gsemPartOrderNumber,
			int defaults,
			DefaultConstructorMarker marker
	) {
		// Bits map to arguments in order: 1 posIdent (0), 2 assignmentId (null), 4 stockEntryId
		// (null), 8 artikelNumber and 0x10 gsemPartOrderNumber (both MiscUtilsKt.empty).
		this(
				(defaults & 1) != 0 ? 0L : posIdent,
				(defaults & 2) != 0 ? null : assignmentId,
				(defaults & 4) != 0 ? null : stockEntryId,
				(defaults & 8) != 0 ? MiscUtilsKt.empty(StringCompanionObject.INSTANCE) : artikelNumber,
				(defaults & 0x10) != 0 ? MiscUtilsKt.empty(StringCompanionObject.INSTANCE) : gsemPartOrderNumber
		);
	}

	public PartReturnInfo() {
		// The value 31 sets all five default bits, so every argument passed here is replaced.
		// posIdent becomes 0, both ids become null, and both strings come from MiscUtilsKt.empty.
		this(0L, null, null, null, null, 31, null);
	}

	public long getPosIdent() {
		return posIdent;
	}

	public Long getAssignmentId() {
		return assignmentId;
	}

	public Long getStockEntryId() {
		return stockEntryId;
	}

	public String getArtikelNumber() {
		return artikelNumber;
	}

	public String getGsemPartOrderNumber() {
		return gsemPartOrderNumber;
	}

	@Override
	public int describeContents() {
		// Zero means the parcel holds no file descriptors.
		return 0;
	}

	@Override
	public boolean equals(Object o) {
		// Every field is compared, and Intrinsics.areEqual treats two nulls as equal. Two records
		// with posIdent 5 and both ids null are therefore equal when their strings match.
		if (this == o) {
			return true;
		}
		if (!(o instanceof PartReturnInfo)) {
			return false;
		}
		PartReturnInfo info = (PartReturnInfo) o;
		if (posIdent != info.posIdent) {
			return false;
		}
		if (!Intrinsics.areEqual(assignmentId, info.assignmentId)) {
			return false;
		}
		if (!Intrinsics.areEqual(stockEntryId, info.stockEntryId)) {
			return false;
		}
		if (!Intrinsics.areEqual(artikelNumber, info.artikelNumber)) {
			return false;
		}
		if (!Intrinsics.areEqual(gsemPartOrderNumber, info.gsemPartOrderNumber)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// The fields are folded in order as result times 31 plus the field hash, and a null id
		// counts as 0. Equal records therefore hash the same, consistent with equals.
		int result = Long.hashCode(posIdent) * 31;
		result = (result + (assignmentId == null ? 0 : assignmentId.hashCode())) * 31;
		return ((result + (stockEntryId != null ? stockEntryId.hashCode() : 0)) * 31 + artikelNumber.hashCode()) * 31
				+ gsemPartOrderNumber.hashCode();
	}

	@Override
	public String toString() {
		return "PartReturnInfo(posIdent=" + posIdent + ", assignmentId=" + assignmentId + ", stockEntryId=" + stockEntryId
				+ ", artikelNumber=" + artikelNumber + ", gsemPartOrderNumber=" + gsemPartOrderNumber + ")";
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// The write order must match the read order in CREATOR exactly, or the fields are read
		// shifted. Each nullable Long is written as an int flag followed by the value. For
		// example, assignmentId 42 writes 1 and then 42, while null writes only 0.
		out.writeLong(posIdent);
		if (assignmentId == null) {
			out.writeInt(0);
		} else {
			out.writeInt(1);
			out.writeLong(assignmentId);
		}
		if (stockEntryId == null) {
			out.writeInt(0);
		} else {
			out.writeInt(1);
			out.writeLong(stockEntryId);
		}
		out.writeString(artikelNumber);
		out.writeString(gsemPartOrderNumber);
	}

	public static final Creator<PartReturnInfo> CREATOR = new Creator<PartReturnInfo>() {
		@Override
		public PartReturnInfo createFromParcel(Parcel in) {
			// Java evaluates these arguments from left to right, so each flag is read just before
			// its optional long, which mirrors writeToParcel.
			return new PartReturnInfo(
					in.readLong(),
					in.readInt() == 0 ? null : in.readLong(),
					in.readInt() == 0 ? null : in.readLong(),
					in.readString(),
					in.readString()
			);
		}

		@Override
		public PartReturnInfo[] newArray(int size) {
			return new PartReturnInfo[size];
		}
	};

	/**
	 * Part report companion
	 */
	public static final class Companion {
		private Companion() {
		}

		/**
		 * This public constructor only calls the private one; the marker argument is not used.
		 */
		public Companion(DefaultConstructorMarker marker) {
			this();
		}

		public static PartReturnInfo fromPart(Part2 part) {
			// The part's ticket id is stored as assignmentId, and its entry position, when
			// present, is widened to a long as stockEntryId.
			return new PartReturnInfo(
					part.getPositionIdent(),
					part.getTicketId(),
					part.getEntryPosition() == null ? null : part.getEntryPosition().longValue(),
					part.getArticleNumber(),
					part.getPartOrderNumber()
			);
		}
	}
}
