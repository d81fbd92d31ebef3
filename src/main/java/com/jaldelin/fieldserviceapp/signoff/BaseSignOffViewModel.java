/*
 * Base for sign-off page view models. Each subclass decides whether sign-off and closing are
 * allowed, and publishFlags copies both answers into the SignOffSharedViewModel it was built with,
 * whose selected ticket assignment it also exposes.
 */
package com.jaldelin.fieldserviceapp.signoff;

import androidx.lifecycle.LiveData;

import app.ticket.TicketAssignment;

import com.jaldelin.fieldserviceapp.injection2.BaseCoroutineViewModel;

public abstract class BaseSignOffViewModel
		extends BaseCoroutineViewModel
{
	private final SignOffSharedViewModel sharedViewModel;

	public final LiveData<TicketAssignment> getObservedTicketData()
	{
		return this.sharedViewModel.getSelectedDayLive();
	}

	/**
	 * Both flags are posted, so observers receive them later on the main thread rather than during
	 * this call.
	 */
	public void publishFlags()
	{
		this.sharedViewModel.setSignOffAllowed(this.isSignOffAllowed());
		sharedViewModel.setCloseAllowed(this.isCloseAllowed());
	}

	public abstract boolean isSignOffAllowed();

	public abstract boolean isCloseAllowed();

	public BaseSignOffViewModel(SignOffSharedViewModel sharedViewModel)
	{
		super();
		this.sharedViewModel = sharedViewModel;
	}
}
