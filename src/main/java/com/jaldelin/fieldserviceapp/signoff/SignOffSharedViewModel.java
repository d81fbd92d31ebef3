/*
 * Holds the state that the sign-off pages and their host share: the ticket id, the ticket
 * assignment matching it, three permission flags and a loading event. Setting the ticket id hooks
 * the day service's ticket list into selectedDay, and from then on every list emission is searched
 * for that id. The flag setters post their values, so they may be called from any thread.
 * Observers see the latest posted value on the main thread.
 */
package com.jaldelin.fieldserviceapp.signoff;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jaldelin.applicationservice.sync.DayApplicationService;
import com.jaldelin.fieldserviceapp.util.SingleLiveEvent;

import app.auth.SessionManager;
import app.environment.EnvironmentSource;
import app.ticket.TicketAssignment;
import app.core.util.KeyedMediatorLiveData;
import app.core.util.Stage;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public final class SignOffSharedViewModel
{
	private final DayApplicationService dayService;
	private final EnvironmentSource environmentService;
	private final SessionManager authService;
	private Long ticketId;
	private final KeyedMediatorLiveData<TicketAssignment> selectedDay;
	private final MutableLiveData<Boolean> signOffAllowed;
	private final MutableLiveData<Boolean> closeAllowed;
	private final MutableLiveData<Boolean> fieldsAllowed;
	private final SingleLiveEvent<Boolean> loadingState;

	/**
	 * Registration happens only through setTicketId, so selectedDay gets no value until a ticket
	 * id has been set.
	 */
	private final void requestMatchingDay()
	{
		SignOffSharedViewModel self = this;
		this.selectedDay.addSourceWithKey(Stage.First, this.dayService.getTicketsLiveData(),
				it -> selectMatchingDay(self, it));
	}

	// Publishes the first ticket whose id equals the current ticket id, or null when none matches.
	private static final void selectMatchingDay(SignOffSharedViewModel this$0, List list)
	{
		TicketAssignment match = null;
		if(list != null)
		{
			Iterator iterator = list.iterator();
			while(iterator.hasNext())
			{
				TicketAssignment candidate = (TicketAssignment)iterator.next();
				// The id is read per element at emission time, so a list delivered after a later
				// setTicketId is matched against the new id. For example, ids 4, 7 and 9 with
				// ticket id 7 publish the second entry. With a null ticket id or a null list, null
				// is published.
				Long ticketId = this$0.getTicketId();
				if(ticketId != null && candidate.getTicketId() == ticketId.longValue())
				{
					match = candidate;
					break;
				}
			}
		}

		this$0.selectedDay.setValue(match);
	}

	public final LiveData<Boolean> getSignOffAllowedLive()
	{
		return this.signOffAllowed;
	}

	public final LiveData<Boolean> getFieldsAllowedLive()
	{
		return this.fieldsAllowed;
	}

	public final LiveData<Boolean> getCloseAllowedLive()
	{
		return this.closeAllowed;
	}

	public final LiveData<TicketAssignment> getSelectedDayLive()
	{
		return this.selectedDay;
	}

	public final Long getTicketId()
	{
		return this.ticketId;
	}

	public final SingleLiveEvent<Boolean> getLoadingStateLive()
	{
		return this.loadingState;
	}

	public final String getUserDisplayName()
	{
		return this.authService.getGivenName() + " " + this.authService.getFamilyName();
	}

	public final void setFieldsAllowed(boolean value)
	{
		this.fieldsAllowed.postValue(value);
	}

	/**
	 * Returns true only when the environment source reports the production environment.
	 */
	public final boolean isEnvironmentAvailable()
	{
		return this.environmentService.isProductionEnvironment();
	}

	public final void setTicketId(Long value)
	{
		// The id must be stored before requestMatchingDay, because the matcher reads it through
		// getTicketId.
		this.ticketId = value;
		this.requestMatchingDay();
	}

	public final void setSignOffAllowed(boolean value)
	{
		this.signOffAllowed.postValue(value);
	}

	public final void setCloseAllowed(boolean value)
	{
		this.closeAllowed.postValue(value);
	}

	@Inject
	public SignOffSharedViewModel(SessionManager authService,
			DayApplicationService dayService,
			EnvironmentSource environmentService)
	{
		super();
		this.authService = authService;
		this.dayService = dayService;
		this.environmentService = environmentService;
		this.selectedDay = new KeyedMediatorLiveData<>();
		this.signOffAllowed = new MutableLiveData<>();
		this.closeAllowed = new MutableLiveData<>();
		this.fieldsAllowed = new MutableLiveData<>();
		this.loadingState = new SingleLiveEvent<>();
	}
}
