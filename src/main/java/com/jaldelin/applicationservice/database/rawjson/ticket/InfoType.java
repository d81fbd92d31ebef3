/*
 * Pairs each kind of info entry with its wire code and a fixed English label. The codes for
 * EngineerFeedBackInfo and EngineerDelayInfo match two of the strings that InfoItemKt accepts for
 * display. The other three codes are not in that list.
 */
package com.jaldelin.applicationservice.database.rawjson.ticket;

public enum InfoType {
	RescheduleRequestInfo( "RESCHEDULE_REQUEST_INFO", "Ticket reschedule request" ), PartRequestInfo( "PART_REQUEST_INFO",
	                                                                                                   "Request additional parts" ),
	StatusUpdateInfo( "STATUS_UPDATE_INFO", "Status update" ), EngineerFeedBackInfo( "ENGINEER_FEEDBACK_INFO", "Feedback from engineer" ),
	EngineerDelayInfo( "ENGINEER_DELAY_INFO", "Delays when dealing with a ticket" );

	/**
	 * Holds the upper-case code, for example "PART_REQUEST_INFO", which is separate from the
	 * constant's own name, PartRequestInfo.
	 */
	private final String value;
	private final String displayText;

	private InfoType( String value, String displayText ) {
		this.value = value;
		this.displayText = displayText;
	}

	public final String getValue() {
		return this.value;
	}

	public final String getDisplayText() {
		return this.displayText;
	}
}
