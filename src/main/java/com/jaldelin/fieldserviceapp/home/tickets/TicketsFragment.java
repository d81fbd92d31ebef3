/*
 * Shows the home screen's tickets grouped by day, with a checkbox and a clickable area that toggle
 * hiding tickets. On view creation it sets up the recycler with the GroupAdapter, observes the
 * sorted ticket data, binds the checkbox and wires the filter area. Each emission rebuilds one
 * expandable group per day, headed by that day and holding a TicketItem per ticket. Tapping a day
 * header updates the view model's date state and, when the day was not already selected, schedules
 * a smooth scroll to it. Tapping a ticket opens its details.
 */
package com.jaldelin.fieldserviceapp.home.tickets;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.base.ContainerHeaderItem;
import com.jaldelin.fieldserviceapp.base.LinearLayoutManagerWithSmoothScroller;
import com.jaldelin.fieldserviceapp.databinding.CheckableItemBinding;
import com.jaldelin.fieldserviceapp.home.WeekDayData;
import com.jaldelin.fieldserviceapp.home.overview.HomeBaseFragment;
import com.jaldelin.fieldserviceapp.home.injection.HomeComponent;
import com.jaldelin.fieldserviceapp.home.ticketdetails.TicketDetailsFragment;
import com.jaldelin.fieldserviceapp.quickreport.QuickReportFragment;

import com.xwray.groupie.GroupieViewHolder;

import app.ticket.TicketAssignment;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class TicketsFragment extends HomeBaseFragment<CheckableItemBinding, TicketsViewModel> {
	public Map<Integer, View> viewCache;
	/**
	 * Holds the last scheduled scroll, so a newer date tap can cancel it before it runs.
	 */
	private Runnable pendingScroll;

	public TicketsFragment() {
		this.viewCache = new LinkedHashMap<>();
	}

	/**
	 * Reads the hide state before toggling it. When it was on, the fragment also navigates to the
	 * quick report screen; in both cases the state flips.
	 */
	private static final void onFilterClicked(TicketsFragment fragment, View view) {
		Intrinsics.checkNotNullParameter(fragment, "this$0");
		boolean active = fragment.viewModel.getHideTicketsState().get();
		if (active) {
			fragment.navigateTo(QuickReportFragment.class, null);
		}
		fragment.viewModel.getHideTicketsState().set(!active);
	}

	private final void setupRecycler() {
		RecyclerView recycler = ((CheckableItemBinding) this.binding).recyclerView;
		recycler.setAdapter(this.getEventQueue());
		Context context = recycler.getContext();
		Intrinsics.checkNotNullExpressionValue(context, "context");
		recycler.setLayoutManager(new LinearLayoutManagerWithSmoothScroller(context, null));
	}

	private final void onDateSelected(int position, Calendar date, boolean isSelected) {
		// The date state receives the inverse of isSelected, that is, the selection the tap leads
		// to.
		this.viewModel.updateDateState(date, !isSelected);
		// Deselecting a day never scrolls.
		if (isSelected) {
			return;
		}
		((CheckableItemBinding) this.binding).recyclerView.removeCallbacks(this.pendingScroll);
		TicketsFragment fragment = this;
		this.pendingScroll = () -> scrollToPosition(fragment, position);
		((CheckableItemBinding) this.binding).recyclerView.postDelayed(this.pendingScroll, 100L);
	}

	private static final void scrollToPosition(TicketsFragment fragment, int position) {
		Intrinsics.checkNotNullParameter(fragment, "this$0");
		((CheckableItemBinding) fragment.binding).recyclerView.smoothScrollToPosition(position);
	}

	private final void openTicketDetails(TicketAssignment ticket) {
		Bundle args = new Bundle();
		// Only the ticket id is passed; ArchiveTicketsFragment also adds an OriginKey.
		args.putLong("TicketId", ticket.getTicketId());
		this.navigateTo(TicketDetailsFragment.class, args);
	}

	private final void populateDays(List<? extends DayAssignmentSummary> days) {
		// Sized to the number of days when the list is a collection, and to 10 otherwise.
		Collection groups = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(days, 10));
		Iterator<? extends DayAssignmentSummary> iterator = days.iterator();

		while (iterator.hasNext()) {
			WeekDayData day = iterator.next();
			final class DateClickHandler extends kotlin.jvm.internal.Lambda implements Function3 {
				@Override
				public Object invoke(Object position, Object date, Object selected) {
					onDateClick(((Number) position).intValue(), (Calendar) date, (Boolean) selected);
					return kotlin.Unit.INSTANCE;
				}

				public final void onDateClick(int position, Calendar date, boolean selected) {
					Intrinsics.checkNotNullParameter(date, "date");
					TicketsFragment.onDateClicked(TicketsFragment.this, position, date, selected);
				}

				DateClickHandler() {
					super(3);
				}
			}
			// Each header gets its own handler, which forwards the position, date and selection
			// state to onDateClicked.
			com.xwray.groupie.ExpandableGroup group = new com.xwray.groupie.ExpandableGroup(new ContainerHeaderItem(day, new DateClickHandler()));
			Iterator ticketIterator = day.getDataList().iterator();

			while (ticketIterator.hasNext()) {
				TicketAssignment ticket = (TicketAssignment) ticketIterator.next();
				final class TicketClickHandler extends kotlin.jvm.internal.Lambda implements Function1 {
					public final void onTicketClick(TicketAssignment it) {
						Intrinsics.checkNotNullParameter(it, "it");
						TicketsFragment.onTicketClicked(TicketsFragment.this, it);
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
				// Tickets go under the header in the order the day's data list holds them.
				group.add(new TicketItem(ticket, new TicketClickHandler()));
			}

			groups.add(group);
		}

		com.xwray.groupie.GroupAdapter<GroupieViewHolder> adapter = this.getEventQueue();
		if (adapter != null) {
			// One update call replaces all groups at once; a null adapter leaves the list as it
			// is.
			adapter.update(groups);
		}
	}

	public static final void onDateClicked(TicketsFragment fragment, int position, Calendar date, boolean isSelected) {
		fragment.onDateSelected(position, date, isSelected);
	}

	public static final void onTicketClicked(TicketsFragment fragment, TicketAssignment ticket) {
		fragment.openTicketDetails(ticket);
	}

	private final void bindToggle() {
		((CheckableItemBinding) this.binding).checkBox.setChecked(this.viewModel.isTicketsHidden());
		TicketsFragment fragment = this;
		((CheckableItemBinding) this.binding).checkBox.setOnCheckedChangeListener(
				(buttonView, isChecked) -> onToggleChanged(fragment, buttonView, isChecked));
	}

	private static final void onToggleChanged(TicketsFragment fragment, CompoundButton buttonView, boolean isChecked) {
		Intrinsics.checkNotNullParameter(fragment, "this$0");
		// Only user presses are written back; programmatic setChecked calls leave the view model
		// unchanged.
		if (buttonView.isPressed()) {
			fragment.viewModel.setTicketsHidden(isChecked);
		}
	}

	private final void observeTickets() {
		TicketsFragment fragment = this;
		((TicketsViewModel) this.viewModel).sortedTicketListData().observe(this.getViewLifecycleOwner(), list -> onTicketsChanged(fragment, list));
	}

	private static final void onTicketsChanged(TicketsFragment fragment, List list) {
		Intrinsics.checkNotNullParameter(fragment, "this$0");
		// Null emissions are skipped, which keeps the current groups on screen.
		if (list != null) {
			fragment.populateDays(list);
		}
	}

	private final void setupFilterButton() {
		TicketsFragment fragment = this;
		((CheckableItemBinding) this.binding).rootLayout.setOnClickListener(view -> onFilterClicked(fragment, view));
	}

	@Override
	public void inject(HomeComponent component) {
		// A null component is skipped instead of throwing.
		if (component != null) {
			component.injectDetails(this);
		}
	}

	@Override
	protected void onViewCreated(View view) {
		super.onViewCreated(view);
		this.setupRecycler();
		this.observeTickets();
		this.bindToggle();
		this.setupFilterButton();
	}

	@Override
	public boolean onBackPressed() {
		// Without a view model, the base class handles the back press.
		if ((TicketsViewModel) this.viewModel == null) {
			return super.onBackPressed();
		}
		boolean handled;
		// Comparing with Boolean.TRUE treats a null LiveData value as false. Consuming the press
		// here only turns hiding off; the next back press then reaches the base class.
		if (Intrinsics.areEqual(((TicketsViewModel) this.viewModel).hasCompletedProjects().getValue(), Boolean.TRUE)
				&& this.viewModel.getHideTicketsState().get()) {
			this.viewModel.getHideTicketsState().set(false);
			handled = true;
		} else {
			handled = super.onBackPressed();
		}

		return handled;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		this.clearViewCache();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_tickets;
	}

	@Override
	protected int getBindingVariable() {
		return 86;
	}

	@Override
	public Class<TicketsViewModel> getViewModelClass() {
		return TicketsViewModel.class;
	}

	@Override
	public void clearViewCache() {
		this.viewCache.clear();
	}
}
