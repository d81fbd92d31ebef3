/*
 * Lists the device history items. The binding holder becomes the list's adapter, and each list
 * from getDeviceHistoryItems goes to submitDetails while the view exists.
 */
package com.jaldelin.fieldserviceapp.home.ticketdetails.tabs;

import android.view.View;

import com.jaldelin.fieldserviceapp.home.ticketdetails.ticketdetailsbase.TicketDetailsBaseFragment;

/**
 * Tab listing the history of the ticket's device.
 */
public final class CuserDetailsFragment extends TicketDetailsBaseFragment {
	@Override
	protected void onViewCreated(View view) {
		super.onViewCreated(view);
		binding.ticketDetailsList.setAdapter(getBindingHolder());
		viewModel.getDeviceHistoryItems().observe(getViewLifecycleOwner(), this::submitDetails);
	}
}
