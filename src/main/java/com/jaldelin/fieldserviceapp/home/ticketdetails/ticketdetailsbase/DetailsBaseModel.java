/*
 * Immutable record of one ticket-details row: a title, an optional subtitle, a description, an
 * optional footer and a DetailsBaseType, which Android components can pass as a Parcelable.
 * writeToParcel and the Parcel constructor must stay in step, because fields are read back purely
 * by position. CREATOR is the entry point Android uses to rebuild instances.
 */
package com.jaldelin.fieldserviceapp.home.ticketdetails.ticketdetailsbase;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DetailsBaseModel implements Parcelable {
	public static final Creator CREATOR = new Creator(null);
	private final String title;
	private final String subtitle;
	private final String description;
	private final String footer;
	private final DetailsBaseType type;

	public DetailsBaseModel(@NonNull final String title, final String subtitle, @NonNull final String description, final String footer, @NonNull final DetailsBaseType type) {
		this.title = title;
		this.subtitle = subtitle;
		this.description = description;
		this.footer = footer;
		this.type = type;
	}

	@NonNull
	public String getDescription() {
		return description;
	}

	public String getSubtitle() {
		return subtitle;
	}

	@NonNull
	public String getTitle() {
		return title;
	}

	public String getFooter() {
		return footer;
	}

	@NonNull
	public DetailsBaseType getType() {
		return type;
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(@NonNull Parcel dest, int flags) {
		dest.writeString(title);
		dest.writeString(subtitle);
		dest.writeString(description);
		dest.writeString(footer);
		// The type travels as its enum ordinal, so with the current declaration order
		// DeviceHistory is written as 3; reading it back needs the same constant order.
		dest.writeInt(type.ordinal());
	}

	/**
	 * Reconstructs the DetailsBaseModel from the given {@link Parcel}
	 *
	 * @param parcel the parcel with the parcelled object data
	 */
	public DetailsBaseModel(@NonNull Parcel parcel) {
		// Title and description are required: a null string in those slots makes requireNonNull
		// throw NullPointerException instead of building a model.
		this.title = Objects.requireNonNull(parcel.readString());
		this.subtitle = parcel.readString();
		this.description = Objects.requireNonNull(parcel.readString());
		this.footer = parcel.readString();
		// An ordinal outside the enum's range throws ArrayIndexOutOfBoundsException.
		this.type = DetailsBaseType.values()[parcel.readInt()];
	}

	public static final class Creator implements android.os.Parcelable.Creator<DetailsBaseModel> {
		private Creator() {
		}

		@NonNull
		@Override
		public DetailsBaseModel createFromParcel(@NonNull Parcel parcel) {
			return new DetailsBaseModel(parcel);
		}

		@Override
		public DetailsBaseModel[] newArray(int i) {
			return new DetailsBaseModel[i];
		}

		/**
		 * Only delegates to the private constructor; CREATOR passes null here.
		 */
		public Creator(DefaultConstructorMarker marker) {
			this();
		}
	}
}
