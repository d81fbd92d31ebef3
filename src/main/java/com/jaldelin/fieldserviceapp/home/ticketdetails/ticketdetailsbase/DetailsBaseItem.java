/*
 * Wraps one DetailsBaseModel as a Groupie list row that data binding shows through the
 * item_ticket_details_base layout. bind hands the model to the binding. isSameAs and equals give
 * the adapter's diffing two separate tests: identity by description only, and content by title,
 * subtitle, footer and type.
 */
package com.jaldelin.fieldserviceapp.home.ticketdetails.ticketdetailsbase;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.databinding.TicketDetailsBaseBinding;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class DetailsBaseItem extends com.xwray.groupie.databinding.BindableItem<TicketDetailsBaseBinding> {
	/**
	 * Creates a list item showing the given {@link DetailsBaseModel}.
	 *
	 * @param item the model to display
	 */
	public DetailsBaseItem(final DetailsBaseModel item) {
		this.item = item;
	}

	@Override
	public boolean equals(@Nullable Object other) {
		if (this == other) {
			return true;
		}

		// Rejects null and any object of another class before the casts below.
		if (!Intrinsics.areEqual(DetailsBaseItem.class, other == null ? null : other.getClass())) {
			return false;
		}

		DetailsBaseItem that = other instanceof DetailsBaseItem	? (DetailsBaseItem) other : null;
		DetailsBaseModel thatModel = that != null ? that.item : null;

		if (thatModel == null) {
			return false;
		}

		// Description is left out here and is the only field isSameAs checks, so two rows with the
		// same description but a changed title count as the same row with new content.
		return
			Intrinsics.areEqual(item.getSubtitle(), thatModel.getSubtitle()) &&
			Intrinsics.areEqual(item.getTitle(), thatModel.getTitle()) &&
			Intrinsics.areEqual(item.getFooter(), thatModel.getFooter()) &&
			item.getType() == thatModel.getType();
	}

	@Override
	public int hashCode() {
		// Hashes the same four fields that equals compares, so equal items always get equal hash
		// codes.
		return Objects.hash(item.getTitle(), item.getSubtitle(), item.getFooter(), item.getType());
	}

	@Override
	public boolean isSameAs(@NonNull final com.xwray.groupie.Item<?> other) {
		DetailsBaseItem that = other instanceof DetailsBaseItem	? (DetailsBaseItem) other : null;
		DetailsBaseModel thatModel = that != null ? that.item : null;
		if (thatModel == null) return false;
		return Intrinsics.areEqual(item.getDescription(),thatModel.getDescription());
	}

	@Override
	public void bind(@NonNull final TicketDetailsBaseBinding viewBinding, int position) {
		viewBinding.setDetailsModel(item);
	}

	@Override
	public int getLayout() {
		return R.layout.item_ticket_details_base;
	}

	private final DetailsBaseModel item;
}
