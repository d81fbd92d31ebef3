package com.jaldelin.fieldserviceapp.home.ticketdetails.ticketdetailsbase;

/**
 * Constants are parcelled by ordinal, so add new ones only at the end.
 */
public enum DetailsBaseType {
	Infos,
	/**
	 * A ticket description.
	 */
	Description,

	/**
	 * An entry of the ticket's history.
	 */
	TicketHistory,
	/**
	 * An entry of the device's history.
	 */
	DeviceHistory
}
