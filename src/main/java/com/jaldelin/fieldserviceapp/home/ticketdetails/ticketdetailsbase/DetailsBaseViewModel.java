package com.jaldelin.fieldserviceapp.home.ticketdetails.ticketdetailsbase;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jaldelin.applicationservice.sync.LogApplicationService;
import com.jaldelin.applicationservice.sync.LogGroup;
import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.injection2.BaseCoroutineViewModel;
import com.jaldelin.fieldserviceapp.home.ticketdetails.TicketDetailsSharedViewModel;

import app.ticket.DeviceHistoryEntry;
import app.ticket.TicketHistoryEntry;
import app.core.util.DateUtilsKt;
import app.core.util.KeyedMediatorLiveData;
import app.core.util.Stage;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

/**
 * Provides the description, the ticket history and the device history
 * of the current ticket as lists of {@link DetailsBaseModel}.
 * Each list is created lazily on first access.
 */
public final class DetailsBaseViewModel extends BaseCoroutineViewModel {
	/**
	 * Only the lazies are created here. No ticket source is registered until a getter runs.
	 */
	@Inject
	public DetailsBaseViewModel(@NonNull final TicketDetailsSharedViewModel sharedViewModel,	@NonNull final Application appContext) {
		this.appContext = appContext;
		this.sharedViewModel = sharedViewModel;
		deviceHistoryLiveData = new KeyedMediatorLiveData<>();
		deviceHistoryLazy = LazyKt.lazy(
			() -> loadDeviceHistory()
		);
		ticketHistoryLiveData = new KeyedMediatorLiveData<>();
		ticketHistoryLazy = LazyKt.lazy(
			() -> loadTicketHistory()
		);
		descriptionLiveData = new KeyedMediatorLiveData<>();
		descriptionLazy = LazyKt.lazy(
			() -> loadDescription()
		);
	}

	/**
	 * Logs the given exception using the {@link #getLogService()} instance.
	 *
	 * @param exception the exception to log
	 */
	public void logError(@NonNull IndexOutOfBoundsException exception) {
		// Logged under LogGroup.Health with this class's simple name as tag and no message.
		getLogService().logException(LogGroup.Health, DetailsBaseViewModel.class.getSimpleName(), exception, null);
	}

	@NonNull
	public LiveData<List<DetailsBaseModel>> getDeviceHistoryItems()	{
		// The first call registers the ticket source; later calls return the same LiveData.
		return (LiveData<List<DetailsBaseModel>>)deviceHistoryLazy.getValue();
	}

	/**
	 * Registers the current ticket as source of the device history entries.
	 */
	private final LiveData<List<DetailsBaseModel>> loadDeviceHistory() {
		// The whole list is rebuilt on every change of the current ticket.
		deviceHistoryLiveData.addSourceWithKey(Stage.First, sharedViewModel.getCurrentTicket(),(ticket) -> {
			Collection result = null;
			if (ticket != null) {
				List entries = ticket.getInfoEntries();
				if (entries != null) {
					// Newest entries first
					List sorted = CollectionsKt.sortedWith(entries, (new Comparator() {
						public final int compare(Object t, Object t1) {
							// Arguments are swapped (t1 before t) to sort by descending date;
							// compareValues places a null parsed date after all others.
							return ComparisonsKt.compareValues(DateUtilsKt.parseDateDefault(((DeviceHistoryEntry)t1).getDate(), null, 2, null), DateUtilsKt.parseDateDefault(((DeviceHistoryEntry)t).getDate(), null, 2, null));
						}
					}));

					// Sized to the entry count; 10 applies only when the input is not a
					// Collection.
					result = new ArrayList(CollectionsKt.collectionSizeOrDefault(sorted, 10));
					for (Object element : sorted) {
						DeviceHistoryEntry entry = (DeviceHistoryEntry) element;
						CharSequence date = entry.getDate();
						String formattedDate;
						// A null or empty date shows the date_unknown string instead of being
						// formatted.
						if (date == null || date.length() == 0) {
							formattedDate = appContext.getString(R.string.date_unknown);
						} else {
							formattedDate = DateUtilsKt.reformat(entry.getDate(), DateUtilsKt.getDateTimeMinuteFormat());
						}

						String completionText = entry.getCompletionText();
						if (completionText == null) {
							completionText = "";
						}
						String description = appContext.getString(R.string.ticket_details_device_history_format, entry.getProblemDescription(), completionText, entry.partsToString());

						String engineer;
						// An empty engineer name shows "-". getEngineer() must not return null.
						if (entry.getEngineer().length() == 0) {
							engineer = "-";
						} else {
							engineer = entry.getEngineer();
						}

						// The date becomes the title and the engineer the footer; there is no
						// subtitle.
						result.add(new DetailsBaseModel(formattedDate, null, description, engineer, DetailsBaseType.DeviceHistory));
					}
				}
			}

			// A missing ticket or entry list posts an empty list, never null.
			Collection items = result == null ? CollectionsKt.emptyList() : result;
			((MutableLiveData) deviceHistoryLiveData).postValue(items);
		});
		return deviceHistoryLiveData;
	}

	/**
	 * Registers the current ticket as source of the description entry.
	 */
	private final LiveData<List<DetailsBaseModel>> loadDescription() {
		final DetailsBaseViewModel viewModel = this;
		descriptionLiveData.addSourceWithKey(Stage.First, sharedViewModel.getCurrentTicket(),(ticket) -> {
			String title = appContext.getString(R.string.ticket_details_description_title);
			// Always emits exactly one entry; without a ticket or description its text is empty.
			String desc = ticket == null ? null : ticket.getDescription();
			if (desc == null) {
				desc = "";
			}
			DetailsBaseModel descModel = new DetailsBaseModel(title, null, desc, null, DetailsBaseType.Description);

			viewModel.descriptionLiveData.setValue(CollectionsKt.listOf(descModel));
		});
		return descriptionLiveData;
	}

	@NonNull
	public LiveData<List<DetailsBaseModel>> getDescriptionItems() {
		// Same lazy behaviour as getDeviceHistoryItems.
		return (LiveData<List<DetailsBaseModel>>)descriptionLazy.getValue();
	}

	/**
	 * Registers the current ticket as source of the ticket history entries.
	 */
	private final LiveData<List<DetailsBaseModel>> loadTicketHistory() {
		ticketHistoryLiveData.addSourceWithKey(Stage.First, sharedViewModel.getCurrentTicket(),(ticket) -> {
			Collection result = null;
			if (ticket != null) {
				// Comments keep their source order; unlike device history they are not sorted.
				Iterable comments = ticket.getComments();
				if (comments != null) {
					result = new ArrayList(CollectionsKt.collectionSizeOrDefault(comments, 10));
					for (Object element : comments) {
						TicketHistoryEntry entry = (TicketHistoryEntry) element;
						CharSequence date = entry.getDate();
						String formattedDate;
						if (date == null || date.length() == 0) {
							formattedDate = appContext.getString(R.string.date_unknown);
						} else {
							formattedDate = DateUtilsKt.reformat(entry.getDate(), DateUtilsKt.getDateTimeMinuteFormat());
						}

						// The date becomes the title and the memo the description.
						result.add(new DetailsBaseModel(formattedDate, null, entry.getMemo(), null, DetailsBaseType.TicketHistory));
					}
				}
			}

			// A missing ticket or comment list posts an empty list.
			Collection items = result == null ? CollectionsKt.emptyList() : result;
			((MutableLiveData) ticketHistoryLiveData).postValue(items);
		});
		return ticketHistoryLiveData;
	}

	@NonNull
	public LiveData<List<DetailsBaseModel>> getTicketHistoryItems(){
	// Same lazy behaviour as getDeviceHistoryItems.
	return (LiveData<List<DetailsBaseModel>>) ticketHistoryLazy.getValue();
}

	//SharedViewModel holding the actual ticket.
	private final TicketDetailsSharedViewModel sharedViewModel;
	//General app context
	@NonNull
	private final Application appContext;
	private final KeyedMediatorLiveData<List<DetailsBaseModel>> descriptionLiveData;
	@NonNull
	private final Lazy descriptionLazy;
	private final KeyedMediatorLiveData<List<DetailsBaseModel>> ticketHistoryLiveData;
	@NonNull
	private final Lazy ticketHistoryLazy;
	private final KeyedMediatorLiveData<List<DetailsBaseModel>> deviceHistoryLiveData;
	@NonNull
	private final Lazy deviceHistoryLazy;
}
