/*
 * Lists the ticket's description items. After the base setup the list gets the binding holder as
 * adapter, and each list from getDescriptionItems goes to submitDetails while the view exists.
 */
package com.jaldelin.fieldserviceapp.home.ticketdetails.comments;

import android.view.View;

import com.jaldelin.fieldserviceapp.home.ticketdetails.ticketdetailsbase.TicketDetailsBaseFragment;

/**
 * Tab listing the ticket's description.
 */
public final class CommentsFragment extends TicketDetailsBaseFragment {
	@Override
	protected void onViewCreated(View view) {
		super.onViewCreated(view);
		binding.ticketDetailsList.setAdapter(getBindingHolder());
		viewModel.getDescriptionItems().observe(getViewLifecycleOwner(), this::submitDetails);
	}
}
