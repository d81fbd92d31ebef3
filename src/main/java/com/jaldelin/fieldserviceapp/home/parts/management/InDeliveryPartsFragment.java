/*
 * Shows the parts that are in delivery as a list and passes each row's actions to
 * InDeliveryViewModel. After the view is created, the recycler gets its adapter, and two
 * view-lifecycle observers are registered. One observer rebuilds the rows from the part list. The
 * other opens ticket details when the view model publishes a selected id. A row's confirm toggle
 * is sent to confirmPart or notConfirmedPart. Selecting a row goes through the view model first,
 * which is how the selected-id observer ends up navigating.
 */
package com.jaldelin.fieldserviceapp.home.parts.management;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.part.model.Part2;

import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.base.LinearLayoutManagerWithSmoothScroller;
import com.jaldelin.fieldserviceapp.databinding.RecyclerViewBinding;
import com.jaldelin.fieldserviceapp.home.parts.management.base.ManagementFragment;
import com.jaldelin.fieldserviceapp.home.parts.management.di.PartsComponent;
import com.jaldelin.fieldserviceapp.home.parts.management.items.DeliveredPartItem;
import com.jaldelin.fieldserviceapp.home.ticketdetails.TicketDetailsFragment;
import com.jaldelin.fieldserviceapp.util.FragmentExtensionsKt;

import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.GroupieViewHolder;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * This fragment lists the parts in delivery.
 * Each part can be confirmed or unconfirmed, selected to open its ticket details, or opened in detail.
 */
public final class InDeliveryPartsFragment extends ManagementFragment<RecyclerViewBinding, InDeliveryViewModel> {

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_in_delivery_parts;
	}

	@Override
	public Class<InDeliveryViewModel> getViewModelClass() {
		return InDeliveryViewModel.class;
	}

	@Override
	public void inject(@Nullable PartsComponent component) {
		// The component can be null, and in that case nothing is injected.
		if (component != null) {
			component.injectPartsView(this);
		}
	}

	/**
	 * Each call builds a new row list from the whole part list and replaces the adapter content
	 * with it, so the adapter only ever shows the latest emission.
	 */
	private void bindParts(List<Part2> partList) {
		List<DeliveredPartItem> items = partList.stream().map(part -> new DeliveredPartItem(
						part,
						(Boolean state) -> {
							// Each row's toggle captures the ticket id and position ident of its
							// own part, so confirming one row never affects another row.
							setPartStatus(state, part.getTicketId(), part.getPositionIdent());
							return Unit.INSTANCE;
						},
						(Long id) -> {
							// Navigation is not done here: the view model records the id, and the
							// getSelectedPartIdData observer then calls openTicketDetails.
							viewModel.onPartSelected(id);
							return Unit.INSTANCE;
						},
						(Long ticketId, Long posIdent) -> {
							// This opens the part detail screen for the ticket and position pair
							// directly, without going through the view model.
							FragmentExtensionsKt.openDetailFragment(InDeliveryPartsFragment.this, ticketId, posIdent);
							return Unit.INSTANCE;
						}
				)
		).collect(Collectors.toList());
		GroupAdapter<GroupieViewHolder> subject = getSubject();
		// If there is no adapter yet, the rows just built are dropped and the screen keeps its old
		// content.
		if (subject == null) {
			return;
		}
		subject.update(items);
	}

	private void setPartStatus(boolean isConfirmed, Long ticketId, long posIdent) {
		if (isConfirmed) {
			viewModel.confirmPart(ticketId, posIdent);
		} else {
			viewModel.notConfirmedPart(ticketId, posIdent);
		}
	}

	private void openTicketDetails(long ticketId) {
		Bundle args = new Bundle();
		// The ticket id is passed under the "TicketId" key, and TicketDetailsFragment reads its
		// ticket from these arguments.
		args.putLong("TicketId", ticketId);
		navigateTo(TicketDetailsFragment.class, args);
	}

	private void setupRecycler() {
		RecyclerView recyclerView = binding.recyclerView;
		recyclerView.setLayoutManager(new LinearLayoutManagerWithSmoothScroller(recyclerView.getContext(), null, 2, null));
		// The adapter returned by getSubject is the same one that bindParts later updates.
		recyclerView.setAdapter(getSubject());
		RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
		if (itemAnimator != null) {
			// A change duration of zero makes updated rows redraw at once instead of playing the
			// change animation on every list update.
			itemAnimator.setChangeDuration(0L);
		}
	}

	@Override
	protected void onViewCreated(View view) {
		super.onViewCreated(view);

		// The recycler is set up before the observers, so the first emitted list finds the adapter
		// already attached.
		setupRecycler();

		viewModel.getPartListData().observe(getViewLifecycleOwner(), partList -> onPartListChanged(this, partList));
		viewModel.getSelectedPartIdData().observe(getViewLifecycleOwner(), ticketId -> onTicketIdClicked(this, ticketId));
	}

	private static void onPartListChanged(InDeliveryPartsFragment this_, List<Part2> partList) {
		// A null list throws here instead of being bound.
		Intrinsics.checkNotNullExpressionValue(partList, "partList");
		this_.bindParts(partList);
	}

	private static void onTicketIdClicked(InDeliveryPartsFragment this_, Long ticketId) {
		Intrinsics.checkNotNullExpressionValue(ticketId, "it");
		this_.openTicketDetails(ticketId);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The cached views belong to the destroyed view, so they are dropped together with it.
		clearViewCache();
	}

	@Override
	public void clearViewCache() {
		viewCache.clear();
	}

	public Map<Integer, View> viewCache = new LinkedHashMap<>();
}
