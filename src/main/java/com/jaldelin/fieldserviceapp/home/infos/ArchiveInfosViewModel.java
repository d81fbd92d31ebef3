/*
 * Derives the list shown on the archive infos screen from the archive data held by the shared
 * ArchiveViewModel. Each emission of the source is mapped into the ticket infos of its
 * assignments, ordered so that enabled tickets come first. The fragment observes the result, and
 * it sends layout errors back here to be logged through the injected log service.
 */
package com.jaldelin.fieldserviceapp.home.infos;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.jaldelin.applicationservice.sync.LogApplicationService;
import com.jaldelin.applicationservice.sync.LogGroup;
import com.jaldelin.fieldserviceapp.injection2.BaseCoroutineViewModel;
import com.jaldelin.fieldserviceapp.home.archive2.ArchiveViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;

import app.ticket.TicketAssignment;
import app.ticket.TicketInfo;

public final class ArchiveInfosViewModel extends BaseCoroutineViewModel {
	@Inject
	public ArchiveInfosViewModel(ArchiveViewModel sharedViewModel) {
		super();
		// Transformations.map runs the conversion again for every new source value while the
		// result is observed, so the list is rebuilt in full each time.
		LiveData<List<TicketInfo>> data = Transformations.map(sharedViewModel.getArchiveData(), ticketList -> toSortedTicketInfos(ticketList));
		ticketsLiveData = data;
	}

	/**
	 * Collects the ticket infos of the given assignments, sorted by their disabled state.
	 */
	private static List<TicketInfo> toSortedTicketInfos(List ticketList) {
		Collection<TicketInfo> ticketInfos = new ArrayList<>();

		Iterator iterator = ticketList.iterator();

		while(iterator.hasNext()) {
			// The raw list is cast element by element, so any element that is not a
			// TicketAssignment throws ClassCastException. Assignments whose timeline comes back
			// null are left out.
			TicketInfo ticketInfo = ((TicketAssignment) iterator.next()).buildTimeline();
			if (ticketInfo != null) {
				ticketInfos.add(ticketInfo);
			}
		}

		// compareValues puts false before true and sortedWith is stable, so enabled tickets come
		// first in their original order. For example, [A disabled, B enabled, C disabled] becomes
		// [B, A, C].
		return CollectionsKt.sortedWith(ticketInfos, new Comparator<TicketInfo>() {
			@Override
			public int compare(TicketInfo first, TicketInfo second) {
				return ComparisonsKt.compareValues(first.isDisabled(), second.isDisabled());
			}
		});
	}

	public LiveData<List<TicketInfo>> getTicketsLiveData() {
		return ticketsLiveData;
	}

	public void logException(IndexOutOfBoundsException exception) {
		// Logged under LogGroup.Health, tagged with this class's simple name, with null as the
		// last argument.
		this.getLogService().logException(LogGroup.Health, ArchiveInfosViewModel.class.getSimpleName(), exception, null);
	}

	/**
	 * The {@link LiveData} list of {@link TicketInfo} objects.
	 */
	private final LiveData<List<TicketInfo>> ticketsLiveData;
}
