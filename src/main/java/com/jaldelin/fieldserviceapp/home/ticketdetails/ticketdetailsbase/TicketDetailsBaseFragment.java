/*
 * Ticket-details screen that shows lists of DetailsBaseModel as DetailsBaseItem rows; it supplies
 * the layout, the view-model class and the injection to the generic base fragment. Data reaches
 * the list through submitDetails, which maps each model to an item and hands the whole list to the
 * Groupie adapter.
 */
package com.jaldelin.fieldserviceapp.home.ticketdetails.ticketdetailsbase;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.databinding.TicketDetailsListBinding;
import com.jaldelin.fieldserviceapp.home.ticketdetails.callbacks.TicketDetailsComponent;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * Shows {@link DetailsBaseModel} entries of a ticket as
 * {@link DetailsBaseItem}s using data binding.
 */
public class TicketDetailsBaseFragment extends com.jaldelin.fieldserviceapp.home.ticketdetails.TicketDetailsBaseFragment<TicketDetailsListBinding, DetailsBaseViewModel> {
	@Override
	public void inject(@Nullable final TicketDetailsComponent component) {
		// A null component skips injection instead of failing.
		if (component != null) {
			component.injectTicketDetailsBase(this);
		}
	}

	/**
	 * Replaces the adapter's items with the given details.
	 *
	 * @param details the details to display
	 *
	 * @return {@link Unit#INSTANCE}, or null when there is no adapter
	 */
	public Unit submitDetails(final List<DetailsBaseModel> details) {
		Intrinsics.checkNotNullParameter(details, "details");
		com.xwray.groupie.GroupAdapter<com.xwray.groupie.GroupieViewHolder> queue = getBindingHolder();
		// When getBindingHolder returns null, the update is skipped and null is returned;
		// otherwise update diffs the new items against the current ones using isSameAs and equals.
		return (Unit) Optional.ofNullable(queue).map(__ -> {
			queue.update(CollectionsKt.map(details, DetailsBaseItem::new));
			return Unit.INSTANCE;
		}).orElse(null);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Empties viewCache after the base class has torn the view down.
		clearViewCache();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_ticket_details_base;
	}

	@Override
	protected int getBindingVariable() {
		return 79;
	}

	@NonNull
	@Override
	public Class<DetailsBaseViewModel> getViewModelClass() {
		return DetailsBaseViewModel.class;
	}

	@Override
	public void clearViewCache() {
		viewCache.clear();
	}

	public Map<Integer, View> viewCache = new LinkedHashMap<>();
}
