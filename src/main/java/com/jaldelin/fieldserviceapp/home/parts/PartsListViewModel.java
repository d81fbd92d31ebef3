/*
 * View model that turns the shared archive's ticket list into a flat list of per-part view models.
 * Whenever the archive LiveData emits, the mapping collects every ticket's used items in ticket
 * order. It then wraps each part in a PartViewModel that shares this view model's coroutine scope.
 */
package com.jaldelin.fieldserviceapp.home.parts;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.jaldelin.applicationservice.sync.PartsApplicationService;
import com.jaldelin.fieldserviceapp.home.archive2.ArchiveViewModel;
import com.jaldelin.fieldserviceapp.injection2.BaseCoroutineViewModel;

import app.part.model.Part2;
import app.ticket.TicketAssignment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import kotlin.collections.CollectionsKt;

public final class PartsListViewModel extends BaseCoroutineViewModel {
	/**
	 * Rebuilt in full on each archive emission, so earlier PartViewModel instances are replaced
	 * rather than updated.
	 */
	private final LiveData<List<PartViewModel>> partItems;

	@Inject
	public PartsListViewModel(ArchiveViewModel sharedViewModel, PartsApplicationService partService) {
		LiveData data = Transformations.map(sharedViewModel.getArchiveData(), (ticketList)->{
			return PartsListViewModel.toPartItems(partService,this,ticketList);
		});
		partItems = data;
	}

	// Collects the used parts of all tickets and wraps each one in a PartViewModel
	private static final List toPartItems(PartsApplicationService partService, PartsListViewModel listViewModel, List ticketList) {
		// Capacity hint only: the ticket count, or 10 when the size is not known.
		Collection usedItemLists = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(ticketList, 10)));
		Iterator iterator = ticketList.iterator();

		while(iterator.hasNext()) {
			TicketAssignment ticket = (TicketAssignment)iterator.next();
			Collection usedItems = ticket.getUsedItems();
			usedItemLists.add(usedItems);
		}

		// Example: tickets with used items [A, B] and [C] flatten to [A, B, C]; an empty ticket
		// list yields an empty list.
		Iterable parts = CollectionsKt.flatten((Iterable)usedItemLists);
		Collection partItemList = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(parts, 10)));
		iterator = parts.iterator();

		while(iterator.hasNext()) {
			Part2 part = (Part2)iterator.next();
			PartViewModel partItem = new PartViewModel(part, partService, listViewModel.getScope());
			partItemList.add(partItem);
		}

		return (List)partItemList;
	}
}
