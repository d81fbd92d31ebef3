/*
 * Binds ContactViewModel to the contact layout and wires four buttons to phone and mail intents.
 * Each click reads the current value of one view model text property at that moment. The first two
 * buttons dial phoneOne and phoneTwo, and the other two write to mailOne and mailTwo. dial and
 * mail do nothing when the value is null or empty.
 */
package com.jaldelin.fieldserviceapp.home.ticketdetails.contact;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.databinding.AssignmentsMapBinding;
import com.jaldelin.fieldserviceapp.home.ticketdetails.TicketDetailsBaseFragment;
import com.jaldelin.fieldserviceapp.home.ticketdetails.callbacks.TicketDetailsComponent;
import com.jaldelin.fieldserviceapp.util.IntentUtils;

/**
 * Contact tab: the contact's name, address, phone numbers and mail addresses of the ticket. The
 * buttons beside a phone number dial it, those beside a mail address write to it.
 */
public final class TicketContactFragment extends TicketDetailsBaseFragment<AssignmentsMapBinding, ContactViewModel> {
	@Override
	public void inject(@Nullable TicketDetailsComponent component) {
		if (component != null) {
			component.injectVanStock(this);
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_ticket_details_contact;
	}

	@Override
	protected int getBindingVariable() {
		return 16;
	}

	@NonNull
	@Override
	public Class<ContactViewModel> getViewModelClass() {
		return ContactViewModel.class;
	}

	@Override
	protected void onViewCreated(View view) {
		super.onViewCreated(view);
		// With the view lifecycle owner set, the layout's bound LiveData values refresh while the
		// view exists and stop when it is destroyed.
		binding.setLifecycleOwner(getViewLifecycleOwner());
		binding.editButton.setOnClickListener(button -> dial(viewModel.getPhoneOne()));
		binding.callButton.setOnClickListener(button -> dial(viewModel.getPhoneTwo()));
		binding.backButton.setOnClickListener(button -> mail(viewModel.getMailOne()));
		binding.shareButton.setOnClickListener(button -> mail(viewModel.getMailTwo()));
	}

	private void dial(LiveData<String> number) {
		String value = number.getValue();
		// Only a non-empty number is handed to IntentUtils; the click is ignored otherwise.
		if (value != null && !value.isEmpty()) {
			IntentUtils.instance.dialPhoneNumber(requireContext(), value);
		}
	}

	private void mail(LiveData<String> address) {
		String value = address.getValue();
		if (value == null || value.isEmpty()) {
			return;
		}
		Context context = requireContext();
		// ACTION_SENDTO with a mailto: URI is answered only by apps that handle mail addresses.
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + value));
		// resolveActivity returns null when no installed app handles the intent. Starting it then
		// would throw ActivityNotFoundException, so the click is ignored.
		if (intent.resolveActivity(context.getPackageManager()) != null) {
			startActivity(intent);
		}
	}
}
