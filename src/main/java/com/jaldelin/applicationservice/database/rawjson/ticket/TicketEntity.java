package com.jaldelin.applicationservice.database.rawjson.ticket;

/**
 * Bookkeeping fields shared by ticket JSON entities; all may be null.
 */
public interface TicketEntity {

	Long getSerialVersionUID();

	void setSerialVersionUID( Long serialVersionUID );

	String get_uuid();

	void set_uuid( String _uuid );

	Integer get_pos();

	void set_pos( Integer _pos );

}
