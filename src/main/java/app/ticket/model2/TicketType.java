/*
 * Ticket kinds, stored in TicketContainer.type and compared by identity there.
 */
package app.ticket.model2;

public enum TicketType {
	REPORT, CREATE
}
