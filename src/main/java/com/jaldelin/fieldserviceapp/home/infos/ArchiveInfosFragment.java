/*
 * Shows the archived tickets as a list in which each ticket forms one block: a clickable ticket
 * row followed by one row for each of its info items. Once the view exists, the fragment attaches
 * the shared adapter to the recycler view and then observes the view model's ticket list. Each
 * emission rebuilds every block and replaces the adapter's contents. Tapping a ticket row opens
 * the ticket details screen with that ticket's id. If the layout manager reports an index error,
 * the current list is resubmitted and the error is handed to the view model for logging.
 */
package com.jaldelin.fieldserviceapp.home.infos;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldelin.applicationservice.database.rawjson.ticket.InfoItem;
import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.custom.WrapContentLinearLayoutManager;
import com.jaldelin.fieldserviceapp.databinding.HomeBindingBase;
import com.jaldelin.fieldserviceapp.home.archive2.WeekFragment;
import com.jaldelin.fieldserviceapp.home.archive.di.ArchiveComponent;
import com.jaldelin.fieldserviceapp.home.ticketdetails.TicketDetailsFragment;
import com.jaldelin.fieldserviceapp.util.LiveDataExtensionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.ticket.TicketInfo;

public final class ArchiveInfosFragment extends WeekFragment<HomeBindingBase, ArchiveInfosViewModel>  {
	/**
	 * Emptied by clearViewCache, which onDestroyView calls, so nothing held here outlives the
	 * fragment's view.
	 */
	public Map<Integer, View> viewCache9 = new LinkedHashMap<>();
	/**
	 * The observer is built on first access and the same instance is returned afterwards, so each
	 * call to reobserve passes the identical observer object for this fragment.
	 */
	private final Lazy<Observer<List<TicketInfo>>> archiveInfosLazy = LazyKt.lazy(new TicketsObserverProvider());

	/**
	 * The layout resource id to the associated layout of this screen.
	 */
	@Override
	protected int getLayoutId() {
		return R.layout.fragment_archive_infos;
	}

	/**
	 * The {@link Class} of the view model associated with this screen.
	 */
	@Override
	public Class<ArchiveInfosViewModel> getViewModelClass() {
		return ArchiveInfosViewModel.class;
	}

	/**
	 * The data binding variable id of this screen.
	 */
	@Override
	protected int getBindingVariable() {
		return 3;
	}

	/**
	 * Builds one Section per ticket, in list order. For example, two tickets where the first has
	 * three info items and the second has none give two sections: one with four rows and one with
	 * only its ticket row.
	 */
	private void populateItems(List<TicketInfo> it) {
		// collectionSizeOrDefault only sizes the backing array: it uses the list's size, or 10 for
		// a non-collection iterable.
		Collection list = new ArrayList(CollectionsKt.collectionSizeOrDefault(it, 10));
		Iterator<TicketInfo> iterator = it.iterator();

		while(iterator.hasNext()) {
			TicketInfo ticketInfo = iterator.next();
			com.xwray.groupie.Section group = new com.xwray.groupie.Section();
			// The row calls back with the tapped ticket's id, which is routed to
			// openTicketDetails.
			group.add(new TicketInfoItem(ticketInfo, (Function1<Long, Unit>) ticketId -> {
				ArchiveInfosFragment.this.openTicketDetails(ticketId);
				return Unit.INSTANCE;
			}));
			Iterable<InfoItem> ticketInfos = ticketInfo.getTicketInfos();
			// A null info list leaves the section with just the ticket row.
			if (ticketInfos != null) {
				Iterator<InfoItem> infoIterator = ticketInfos.iterator();

				while(infoIterator.hasNext()) {
					InfoItem infoItem = infoIterator.next();
					group.add(new InfoItemModel(infoItem));
				}
			}

			list.add(group);
		}

		// The groups are only shown when the adapter exists; with a null adapter the built list is
		// dropped.
		com.xwray.groupie.GroupAdapter<com.xwray.groupie.GroupieViewHolder> navEvents = this.getNavigationEvents();
		if (navEvents != null) {
			navEvents.update(list);
		}

	}

	@Override
	protected void onViewCreated(View view) {
		super.onViewCreated(view);
		// The adapter is attached before observing starts, so the first emission already has
		// somewhere to go.
		this.setupRecyclerView();
		LiveDataExtensionsKt.reobserve(viewModel.getTicketsLiveData(), this, this.getArchiveInfosLazy());
	}

	/**
	 * Injects the Fragment from the {@link ArchiveComponent}.
	 */
	@Override
	public void inject(ArchiveComponent component) {
		// A null component is ignored, and the fragment is left uninjected.
		if (component != null) {
			component.injectInfoView(this);
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		this.clearViewCache();
	}

	/**
	 * A null emission is skipped, and the items already shown stay in place.
	 */
	private void onTicketsChanged(List<TicketInfo> it) {
		if (it != null) {
			this.populateItems(it);
		}

	}

	private final Observer<List<TicketInfo>> getArchiveInfosLazy() {
		return this.archiveInfosLazy.getValue();
	}

	private final void setupRecyclerView() {
		// The recycler view comes from the data binding, so this must run after the view is bound.
		RecyclerView list = binding.list;
		Context context = list.getContext();

		// Without a context no layout manager is set, but the adapter is still attached below.
		if(context != null) {
			// When the layout manager fails, the current items are submitted again and the error is logged.
			list.setLayoutManager(new WrapContentLinearLayoutManager(context, (Function1<IndexOutOfBoundsException, Unit>) exception -> {
				List<TicketInfo> tickets = viewModel.getTicketsLiveData().getValue();
				if (tickets != null) {
					ArchiveInfosFragment.this.populateItems(tickets);
				}

				if (tickets == null) {
					// With no data to resubmit, the user sees a long toast instead of a reload.
					Toast.makeText(context.getApplicationContext(), R.string.something_went_wrong_message, 1).show();
				}

				// The exception is logged whether or not the list could be resubmitted.
				viewModel.logException(exception);
				return Unit.INSTANCE;
			}));
		}

		// This is the same adapter that populateItems updates.
		list.setAdapter(this.getNavigationEvents());
	}

	/**
	 * Packs the ticket id under "TicketId" and 0 under "OriginKey", then navigates to
	 * TicketDetailsFragment with these extras.
	 */
	private final void openTicketDetails(long ticketId) {
		Bundle extras = new Bundle();
		extras.putLong("TicketId", ticketId);
		extras.putInt("OriginKey", 0);
		this.navigateTo(TicketDetailsFragment.class, extras);
	}

	@Override
	public void clearViewCache() {
		this.viewCache9.clear();
	}

	/**
	 * Factory for the lazy field: invoked once, it returns an observer that forwards every emitted
	 * list to onTicketsChanged.
	 */
	final class TicketsObserverProvider implements Function0<Observer<List<TicketInfo>>> {
		TicketsObserverProvider() {
		}

		@Override
		public final Observer<List<TicketInfo>> invoke() {
			return it -> ArchiveInfosFragment.this.onTicketsChanged(it);
		}
	}
}
