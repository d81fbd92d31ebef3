/*
 * Declares three plain constants with no fields or methods, so each is known only by its name and
 * ordinal.
 */
package com.jaldelin.applicationservice.database.rawjson.ticket;

public enum TicketInfoStatus {
	ENQUEUED, SYNCHRONIZED, EXTERNAL
}
