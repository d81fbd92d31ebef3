/*
 * View model of the sign-off host activity. initialize passes the ticket id from the launch
 * arguments into SignOffSharedViewModel, and the three Source getters expose that shared model's
 * permission flags. The three ObservableBoolean fields hold the activity-side copies, and they
 * change only when the activity's observers write shared values into them.
 */
package com.jaldelin.fieldserviceapp.signoff;

import android.os.Bundle;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LiveData;

import com.jaldelin.fieldserviceapp.injection2.BaseCoroutineViewModel;

import kotlin.jvm.internal.DefaultConstructorMarker;

import javax.inject.Inject;

public final class SignOffViewModel
		extends BaseCoroutineViewModel
{
	public static final Companion Companion = new Companion(null);
	private final SignOffSharedViewModel sharedViewModel;
	private final ObservableBoolean signOffEnabled;
	private final ObservableBoolean fieldsEnabled;
	private final ObservableBoolean closeEnabled;

	@Override
	public void initialize(Bundle arguments)
	{
		super.initialize(arguments);
		SignOffSharedViewModel shared = this.sharedViewModel;
		Long ticketId;
		// With no bundle the ticket id is null. With a bundle that lacks the key, Bundle.getLong
		// returns 0, so the id becomes 0 rather than null.
		if(arguments == null)
		{
			ticketId = null;
		}
		else
		{
			long id = arguments.getLong("ticket_id_argument");
			ticketId = Long.valueOf(id);
		}

		shared.setTicketId(ticketId);
	}

	public final ObservableBoolean getSignOffEnabled()
	{
		return this.signOffEnabled;
	}

	public final LiveData<Boolean> getSignOffEnabledSource()
	{
		return this.sharedViewModel.getSignOffAllowedLive();
	}

	public final LiveData<Boolean> getFieldsEnabledSource()
	{
		return this.sharedViewModel.getFieldsAllowedLive();
	}

	public final LiveData<Boolean> getCloseEnabledSource()
	{
		return this.sharedViewModel.getCloseAllowedLive();
	}

	public final ObservableBoolean getCloseEnabled()
	{
		return closeEnabled;
	}

	public final ObservableBoolean getFieldsEnabled()
	{
		return this.fieldsEnabled;
	}

	@Inject
	public SignOffViewModel(SignOffSharedViewModel sharedViewModel)
	{
		super();
		this.sharedViewModel = sharedViewModel;
		// Sign-off and field editing start enabled and closing starts disabled until the shared
		// flags arrive.
		this.signOffEnabled = new ObservableBoolean(true);
		this.fieldsEnabled = new ObservableBoolean(true);
		closeEnabled = new ObservableBoolean(false);
	}

	public static final class Companion
	{
		private Companion()
		{
		}

		public Companion(DefaultConstructorMarker marker)
		{
			this();
		}
	}
}
