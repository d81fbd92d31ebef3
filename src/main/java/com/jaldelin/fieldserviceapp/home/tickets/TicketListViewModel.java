/*
 * Exposes the archive's ticket list to the list screen and tracks whether that list is empty.
 * getTicketList maps the shared ArchiveViewModel's archive data through a step that sets
 * emptyState on each emission and passes the list through unchanged.
 */
package com.jaldelin.fieldserviceapp.home.tickets;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.jaldelin.fieldserviceapp.home.archive2.ArchiveViewModel;
import com.jaldelin.fieldserviceapp.injection2.BaseCoroutineViewModel;

import app.ticket.TicketAssignment;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import javax.inject.Inject;

public final class TicketListViewModel extends BaseCoroutineViewModel {
	private final ArchiveViewModel sharedViewModel;
	private final ObservableBoolean emptyState;

	@Inject
	public TicketListViewModel(ArchiveViewModel sharedViewModel) {
		super();
		Intrinsics.checkNotNullParameter(sharedViewModel, "sharedViewModel");
		this.sharedViewModel = sharedViewModel;
		// Starts false, so nothing reports empty until the first list arrives.
		this.emptyState = new ObservableBoolean(false);
	}

	private static final List updateEmptyState(TicketListViewModel viewModel, List input) {
		Intrinsics.checkNotNullParameter(viewModel, "this$0");
		// Expects a non-null list. An empty list sets the flag to true, and any other list sets it
		// back to false.
		viewModel.emptyState.set(input.isEmpty());
		return input;
	}

	public final LiveData<List<TicketAssignment>> getTicketList() {
		TicketListViewModel viewModel = this;
		// Each call builds a new mapped LiveData over the same source.
		LiveData data = Transformations.map(this.sharedViewModel.getArchiveData(), input -> updateEmptyState(viewModel, input));
		Intrinsics.checkNotNullExpressionValue(data, "map(sharedViewModel.tick\u2026mpty())\n\t\t\tticketList\n\t\t}");
		return data;
	}

	public final ObservableBoolean getEmptyState() {
		return this.emptyState;
	}
}
