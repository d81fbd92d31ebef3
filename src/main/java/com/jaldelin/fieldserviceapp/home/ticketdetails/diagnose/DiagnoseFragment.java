/*
 * Supplies the diagnose layout and the DiagnoseViewModel class for this tab, and injects itself
 * through the given component when one exists. Its own view setup only attaches the view lifecycle
 * owner to the binding.
 */
package com.jaldelin.fieldserviceapp.home.ticketdetails.diagnose;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.databinding.TicketDetailsBinding4;
import com.jaldelin.fieldserviceapp.home.ticketdetails.TicketDetailsBaseFragment;
import com.jaldelin.fieldserviceapp.home.ticketdetails.callbacks.TicketDetailsComponent;

/**
 * Diagnose tab, shown only for a ticket that holds a diagnosis.
 */
public final class DiagnoseFragment extends TicketDetailsBaseFragment<TicketDetailsBinding4, DiagnoseViewModel> {
	@Override
	public void inject(@Nullable TicketDetailsComponent component) {
		if (component != null) {
			component.injectAttachment(this);
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_ticket_details_diagnose;
	}

	@Override
	protected int getBindingVariable() {
		return 58;
	}

	@NonNull
	@Override
	public Class<DiagnoseViewModel> getViewModelClass() {
		return DiagnoseViewModel.class;
	}

	@Override
	protected void onViewCreated(View view) {
		super.onViewCreated(view);
		// Without a lifecycle owner, data binding does not observe the view model's LiveData, and
		// the fields would stay empty.
		binding.setLifecycleOwner(getViewLifecycleOwner());
	}
}
