/*
 * Lists the ticket history items. The binding holder becomes the list's adapter, and each list
 * from getTicketHistoryItems goes to submitDetails while the view exists.
 */
package com.jaldelin.fieldserviceapp.home.ticketdetails.tabs;

import android.view.View;

import com.jaldelin.fieldserviceapp.home.ticketdetails.ticketdetailsbase.TicketDetailsBaseFragment;

/**
 * Tab listing the ticket's history.
 */
public final class ResultDetailsFragment extends TicketDetailsBaseFragment {
	@Override
	protected void onViewCreated(View view) {
		super.onViewCreated(view);
		binding.ticketDetailsList.setAdapter(getBindingHolder());
		viewModel.getTicketHistoryItems().observe(getViewLifecycleOwner(), this::submitDetails);
	}
}
