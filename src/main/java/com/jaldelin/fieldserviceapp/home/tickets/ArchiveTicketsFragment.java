/*
 * Shows one archive list of ticket assignments and opens a ticket's details when a row is tapped.
 * The fragment puts its GroupAdapter on the list view, then observes the view model's ticket list.
 * Each emission becomes one TicketItem per ticket, handed to the adapter with update. Every row's
 * click goes back through onTicketClicked to openTicketDetails, which navigates with the ticket
 * id. The observer is built once, lazily, so each creation of the view reuses the same instance.
 */
package com.jaldelin.fieldserviceapp.home.tickets;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;

import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.databinding.HomeListBinding;
import com.jaldelin.fieldserviceapp.home.archive2.WeekFragment;
import com.jaldelin.fieldserviceapp.home.archive.di.ArchiveComponent;
import com.jaldelin.fieldserviceapp.home.ticketdetails.TicketDetailsFragment;
import com.jaldelin.fieldserviceapp.util.LiveDataExtensionsKt;

import app.ticket.TicketAssignment;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ArchiveTicketsFragment extends WeekFragment<HomeListBinding, TicketListViewModel> {
	/**
	 * Emptied whenever the view is destroyed, through clearViewCache.
	 */
	public Map<Integer, View> viewCache;

	private final kotlin.Lazy ticketListLiveData;

	public ArchiveTicketsFragment() {
		this.viewCache = new LinkedHashMap<>();
		// The Lazy keeps the observer, so every call to getTicketListLiveData returns the same
		// Observer instance for the fragment's lifetime.
		this.ticketListLiveData = kotlin.LazyKt.lazy(new TicketListSupplier());
	}

	/**
	 * Static bridge that lets the nested observer code reach the adapter returned by
	 * getNavigationEvents.
	 */
	public static final com.xwray.groupie.GroupAdapter adapterOf(ArchiveTicketsFragment fragment) {
		return fragment.getNavigationEvents();
	}

	/**
	 * Static bridge that lets each row's click handler reach the private openTicketDetails.
	 */
	public static final void onTicketClicked(ArchiveTicketsFragment fragment, TicketAssignment ticket) {
		fragment.openTicketDetails(ticket);
	}

	private final Observer<List<TicketAssignment>> getTicketListLiveData() {
		// The first call runs TicketListSupplier.invoke; later calls return the cached observer.
		return (Observer) (this.ticketListLiveData.getValue());
	}

	private final void openTicketDetails(TicketAssignment ticket) {
		Bundle args = new Bundle();
		args.putLong("TicketId", ticket.getTicketId());
		// The arguments carry the ticket id under "TicketId" and a fixed 0 under "OriginKey";
		// TicketsFragment opens the same screen without the OriginKey entry.
		args.putInt("OriginKey", 0);
		this.navigateTo(TicketDetailsFragment.class, args);
	}

	@Override
	protected void onViewCreated(View view) {
		super.onViewCreated(view);
		((HomeListBinding) binding).itemsList.setAdapter(getNavigationEvents());
		// Subscribes the shared observer to the mapped ticket LiveData, with this fragment as the
		// owner.
		LiveDataExtensionsKt.reobserve(((TicketListViewModel) viewModel).getTicketList(), this, getTicketListLiveData());
	}

	@Override
	public void inject(ArchiveComponent injector) {
		// A null injector leaves the fragment uninjected instead of throwing.
		if (injector != null) {
			injector.injectTicketsView(this);
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		this.clearViewCache();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_archive_tickets;
	}

	@Override
	protected int getBindingVariable() {
		return 5;
	}

	@Override
	public Class<TicketListViewModel> getViewModelClass() {
		return TicketListViewModel.class;
	}

	@Override
	public void clearViewCache() {
		this.viewCache.clear();
	}

	// Lazily creates the observer that pushes loaded tickets into the list adapter.
	private final class TicketListSupplier extends kotlin.jvm.internal.Lambda<Observer<List<TicketAssignment>>>
			implements Function0<Observer<List<TicketAssignment>>> {
		TicketListSupplier() {
			super(0);
		}

		/**
		 * Ignores a null list or a missing adapter. Otherwise it builds one TicketItem per ticket,
		 * in list order, and lets adapter.update diff them against the current rows. For three
		 * tickets the adapter receives three items, each with its own click handler that captures
		 * this fragment.
		 */
		private static final void onTicketsLoaded(ArchiveTicketsFragment fragment, List list) {
			Intrinsics.checkNotNullParameter(fragment, "this$0");
			if (list != null) {
				com.xwray.groupie.GroupAdapter adapter = ArchiveTicketsFragment.adapterOf(fragment);
				if (adapter != null) {
					// Sized to the list's own size when it is a collection, and to 10 otherwise.
					Collection items = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
					Iterator iterator = list.iterator();

					while (iterator.hasNext()) {
						TicketAssignment ticket = (TicketAssignment) iterator.next();
						final class TicketClickHandler extends kotlin.jvm.internal.Lambda implements Function1 {
							public final void onTicketClick(TicketAssignment it) {
								Intrinsics.checkNotNullParameter(it, "it");
								ArchiveTicketsFragment.onTicketClicked(fragment, it);
							}

							@Override
							public Object invoke(Object value) {
								onTicketClick((TicketAssignment) value);
								return kotlin.Unit.INSTANCE;
							}

							TicketClickHandler() {
								super(1);
							}
						}
						items.add(new TicketItem(ticket, new TicketClickHandler()));
					}

					adapter.update(items);
				}
			}
		}

		@Override
		public final Observer<List<TicketAssignment>> invoke() {
			ArchiveTicketsFragment fragment = ArchiveTicketsFragment.this;
			// The lambda captures the fragment, so at each emission the observer fills whatever
			// adapter adapterOf returns at that moment.
			return list -> onTicketsLoaded(fragment, list);
		}
	}
}
