/*
 * Drives a week-based archive list. selectedWeekDate holds some date inside the chosen week; it
 * starts at the device calendar, and shiftWeek and resetToCurrentWeek move it. getWeekLabel maps
 * that date to a localized week-number and week-year string. getWeekTickets lazily builds a
 * KeyedMediatorLiveData. On each date change it adds, under Stage.Second, a ticket source for that
 * week's date range. For each ticket list it emits one ArchiveItemData per day: every day of the
 * week starts at zero, counts grouped by each ticket's modified date are laid over those zeros,
 * and the result is sorted by time.
 */
package com.jaldelin.fieldserviceapp.home.archive2;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.MutableLiveData;

import com.jaldelin.applicationservice.sync.TicketApplicationService;
import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.injection2.BaseCoroutineViewModel;

import app.ticket.TicketAssignment;
import app.core.util.DateUtilsKt;
import app.core.util.KeyedMediatorLiveData;
import app.core.util.Stage;
import app.device.DeviceInfoProvider;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.Grouping;
import kotlin.collections.GroupingKt;
import kotlin.collections.MapsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.ranges.RangesKt;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public final class WeekViewModel extends BaseCoroutineViewModel {
	public static final WeekViewModelCompanion Companion = new WeekViewModelCompanion(null);

	private final DeviceInfoProvider systemInfoService;
	private final TicketApplicationService ticketService;
	private final Application application;
	/**
	 * Any date inside the week being shown, not necessarily its first day.
	 */
	private final MutableLiveData<Calendar> selectedWeekDate;
	/**
	 * Built by the Function0 below on the first getWeekTickets call and reused after that.
	 */
	private final Lazy weekTickets$delegate;

	@Inject
	public WeekViewModel(DeviceInfoProvider systemInfoService, TicketApplicationService ticketService, Application application)
	 {
        super();
		this.systemInfoService = systemInfoService;
		this.ticketService = ticketService;
		this.application = application;
        MutableLiveData<Calendar> weekDate = new MutableLiveData<>();
        weekDate.setValue(systemInfoService.getCalendar());
        selectedWeekDate = weekDate;
		this.weekTickets$delegate = LazyKt.lazy(new Function0<KeyedMediatorLiveData<List<ArchiveItemData>>>() {

			private void loadWeekTickets(KeyedMediatorLiveData liveData, WeekViewModel viewModel, Calendar calendar) {
				if (calendar != null) {
					Calendar selectedDate = calendar;
					Calendar firstDayOfWeek = Calendar.getInstance();
					firstDayOfWeek.setTime(selectedDate.getTime());
					// Field 7 is Calendar.DAY_OF_WEEK. This moves the copy to the locale's first
					// weekday within the same week, which gives the start of the ticket range.
					firstDayOfWeek.set(7, selectedDate.getFirstDayOfWeek());
					Calendar lastDayOfWeek = Calendar.getInstance();
					lastDayOfWeek.setTime(selectedDate.getTime());
					lastDayOfWeek.set(7, DateUtilsKt.isoFirstDayOfWeek(selectedDate));
					// Both bounds are formatted with the ISO date format before the ticket service
					// is queried. The observer recomputes the per-day items each time that source
					// emits a list.
					liveData
							.addSourceWithKey(Stage.Second, WeekViewModel.getTicketService(viewModel)
									.observeTicketsInRange(
											DateUtilsKt.formatCalendar(firstDayOfWeek, DateUtilsKt.getIsoDateFormat()),
											DateUtilsKt.formatCalendar(lastDayOfWeek, DateUtilsKt.getIsoDateFormat())),
                                    (Observer<List>) list -> companion(liveData, viewModel, list));
				}
			}

			private void companion(KeyedMediatorLiveData liveData, WeekViewModel viewModel, List list) {
                Iterable tickets = (Iterable)list;
				// ticket count per modification day
				Map map = GroupingKt.eachCount(new Grouping() {
					@Override
					public Iterator sourceIterator() {
                        return tickets.iterator();
                    }

					@Override
					public Object keyOf(Object it) {
						return ((TicketAssignment) it).getModifiedAt();
					}
				});
				Map ticketCountsPerDay = WeekViewModel.getDayTicketCounts(viewModel);
				// plus lets ticket counts override the zero entries whose keys are equal and adds
				// any non-matching keys as extra entries. The sorted map orders keys by instant
				// and treats two keys with the same time as one. For example, 7 zeroed days plus
				// two tickets whose modifiedAt equals Wednesday's key yields 7 items with
				// Wednesday at 2.
				Map results = MapsKt.toSortedMap(MapsKt.plus(ticketCountsPerDay, map), new Comparator() {
					@Override
					public final int compare(Object a, Object b) {
						return ComparisonsKt.compareValues(((Calendar) a).getTime(), ((Calendar) b).getTime());
					}
				});
				Collection destination = new ArrayList(results.size());
				Iterator iterator = results.entrySet().iterator();

				while (iterator.hasNext()) {
					Map.Entry it = (Map.Entry) iterator.next();
					Calendar day = (Calendar) it.getKey();
					Integer ticketsCount = (Integer) it.getValue();
					int count = ticketsCount.intValue();
					destination.add(new ArchiveItemData(day, count));
				}

				liveData.setValue(destination);
			}

			@Override
			public final KeyedMediatorLiveData<List<ArchiveItemData>> invoke() {
				// Runs once, on the first getWeekTickets call. The selected date is wired in under
				// Stage.First, and each change to it triggers loadWeekTickets.
				KeyedMediatorLiveData liveData = new KeyedMediatorLiveData<>();
				WeekViewModel viewModel = WeekViewModel.this;
				MutableLiveData<Calendar> selectedDate = WeekViewModel.getSelectedWeekDate(viewModel);
				liveData.addSourceWithKey(Stage.First, 
                        selectedDate, (Observer<Calendar>) calendar -> loadWeekTickets(liveData, viewModel, calendar));
				return liveData;
			}
		});
	}

	/**
	 * Falls back to the current time when no date is selected, so the label is never built from
	 * null.
	 */
	private static final String labelForDate(WeekViewModel viewModel, Calendar date) {
		return viewModel.formatWeekLabel(date != null ? date : Calendar.getInstance());
	}

	/**
	 * The static accessors below give the anonymous lazy initializer access to the private state.
	 */
	public static final MutableLiveData getSelectedWeekDate(WeekViewModel viewModel) {
		return viewModel.selectedWeekDate;
	}

	public static final Map getDayTicketCounts(WeekViewModel viewModel) {
		return viewModel.countTicketsPerDay();
	}

	public static final TicketApplicationService getTicketService(WeekViewModel viewModel) {
		return viewModel.ticketService;
	}

	/**
	 * Maps each day from DateUtilsKt.daysBetween to 0, in that order, with times cleared on both
	 * ends. With no selected date it returns an empty map, so the week list then holds only days
	 * that actually have tickets.
	 */
	private final Map<Calendar, Integer> countTicketsPerDay() {
		Calendar selectedDate = (Calendar) this.selectedWeekDate.getValue();
		Object weekDays;

		if (selectedDate == null) {
			weekDays = null;
		} else {
			Calendar startOfWeekDate = Calendar.getInstance();
			startOfWeekDate.setTime(selectedDate.getTime());
			DateUtilsKt.clearTime(startOfWeekDate);
			startOfWeekDate.set(7, selectedDate.getFirstDayOfWeek());
			Calendar lastDayOfWeek = Calendar.getInstance();
			lastDayOfWeek.setTime(selectedDate.getTime());
			DateUtilsKt.clearTime(lastDayOfWeek);
			lastDayOfWeek.set(7, DateUtilsKt.isoFirstDayOfWeek(selectedDate));
			weekDays = DateUtilsKt.daysBetween(startOfWeekDate, lastDayOfWeek);
		}

		Iterable days = (weekDays != null) ? (Iterable) weekDays : CollectionsKt.emptyList();
		// The size is used when days is a Collection, otherwise 10. For a 7-day week, mapCapacity
		// gives less than 16, so the capacity becomes 16.
		int capacity = RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(days, 10)), 16);
		Map result = new LinkedHashMap(capacity);
		Iterator iterator = days.iterator();

		while (iterator.hasNext()) {
			Calendar day = (Calendar) iterator.next();
			result.put(day, 0);
		}

		return result;
	}

	private final String formatWeekLabel(Calendar calendar) {
		String label = this.application.getString(R.string.archive_toolbar_week, new Object[]
				{String.valueOf(calendar.get(3)), String.valueOf(DateUtilsKt.weekYear(calendar))});
		return label;
	}

	public final LiveData<String> getWeekLabel() {
	    WeekViewModel viewModel = this;
        // Each call returns a new mapped LiveData that recomputes the label whenever
        // selectedWeekDate changes.
        LiveData weekLabel = Transformations.map(this.selectedWeekDate, calendar -> labelForDate(viewModel, calendar));
		return weekLabel;
	}

	public final LiveData<List<ArchiveItemData>> getWeekTickets() {
		// Returns the same mediator on every call, so all observers share one ticket subscription
		// chain.
		return (LiveData) this.weekTickets$delegate.getValue();
	}

	public final void resetToCurrentWeek() {
		this.selectedWeekDate.setValue(this.systemInfoService.getCalendar());
	}

	/**
	 * Does nothing when no date is selected. Otherwise it sets a new Calendar moved by ±1
	 * WEEK_OF_YEAR (field 3), keeping the weekday; a Wednesday becomes the previous or next
	 * Wednesday. The new instance uses the default time zone and locale, not the selected
	 * Calendar's.
	 */
	public final void shiftWeek(WeekDirection direction) {
		Calendar newCal = Calendar.getInstance();
		Calendar selectedDate = (Calendar) this.selectedWeekDate.getValue();
		Date date;
		if (selectedDate == null) {
			date = null;
		} else {
			date = selectedDate.getTime();
		}

		if (date == null) {
			return;
		}

		newCal.setTime(date);
		switch (direction) {
			case LEFT:
				newCal.add(3, -1);
				break;

			case RIGHT:
				newCal.add(3, 1);
		}

		this.selectedWeekDate.setValue(newCal);
	}

	public static final class WeekViewModelCompanion {
		private WeekViewModelCompanion() {
		}

		public WeekViewModelCompanion(DefaultConstructorMarker constructorMarker) {
			this();
		}
	}
}
