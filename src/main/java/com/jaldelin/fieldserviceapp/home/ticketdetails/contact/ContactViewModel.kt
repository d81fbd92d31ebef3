/*
 * Turns the shared current ticket into display values for the contact tab. Each text property maps
 * sharedViewModel.currentTicket through one reader, so all of them update together when the shared
 * ticket changes. A null ticket or a null value becomes an empty string. Each visibility flag maps
 * its text property and is true only for non-blank text.
 */
package com.jaldelin.fieldserviceapp.home.ticketdetails.contact

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.map.LocationProvider
import app.ticket.TicketAssignment
import com.jaldelin.fieldserviceapp.home.ticketdetails.TicketDetailsSharedViewModel
import com.jaldelin.fieldserviceapp.injection2.BaseCoroutineViewModel
import javax.inject.Inject

/**
 * Contact data of the current ticket: name, address, phone numbers and mail addresses, each with a
 * flag that is true while the value is not blank.
 */
class ContactViewModel @Inject constructor(
    private val sharedViewModel: TicketDetailsSharedViewModel,
    private val locationProvider: LocationProvider
) : BaseCoroutineViewModel() {

    val ticket: LiveData<TicketAssignment?> get() = sharedViewModel.currentTicket

    val contactName: LiveData<String> = text { it.fullName }
    val address: LiveData<String> = text { it.getAddressLines() }
    val additionalAddress: LiveData<String> = text { it.getAddressNote() }
    val additionalAddressVisible: LiveData<Boolean> = visible(additionalAddress)
    val phoneOne: LiveData<String> = text { it.getPhone1() }
    val phoneOneVisible: LiveData<Boolean> = visible(phoneOne)
    val phoneTwo: LiveData<String> = text { it.getPhone2() }
    val phoneTwoVisible: LiveData<Boolean> = visible(phoneTwo)
    val mailOne: LiveData<String> = text { it.getEmail() }
    val mailOneVisible: LiveData<Boolean> = visible(mailOne)
    val mailTwo: LiveData<String> = text { it.getSecondaryEmail() }
    val mailTwoVisible: LiveData<Boolean> = visible(mailTwo)

    /**
     * "latitude, longitude" of the ticket's site.
     */
    val coordinates: LiveData<String> = text { ticket ->
        ticket.getGeoLocation().let { "${it.latitude}, ${it.longitude}" }
    }

    /**
     * The location icon is hidden for a ticket without coordinates.
     */
    val iconHidden: LiveData<Boolean> = sharedViewModel.currentTicket.map { ticket ->
        val location = ticket?.getGeoLocation()
        // A null location or the exact point 0.0, 0.0 counts as no coordinates; 0.0, 12.5 keeps
        // the icon shown.
        location == null || (location.latitude == 0.0 && location.longitude == 0.0)
    }

    /**
     * ticket?.let(read) skips the reader for a null ticket, and orEmpty turns either null into "",
     * so no text property emits null.
     */
    private fun text(read: (TicketAssignment) -> String?): LiveData<String> =
        sharedViewModel.currentTicket.map { ticket -> ticket?.let(read).orEmpty() }

    /**
     * isNotBlank hides whitespace-only text such as "  " as well as "".
     */
    private fun visible(source: LiveData<String>): LiveData<Boolean> =
        source.map { it.isNotBlank() }
}
