package com.jaldelin.fieldserviceapp.home.ticketdetails;

/**
 * The tabs of the ticket details pager, in the order the pager shows them (the Diagnose tab only
 * when the assignment holds a diagnosis).
 */
public enum TicketTab {
    Overview,
    Parts,
    TAGS,
    Info,
    Diagnose,
    Description,
    Attachments,
    TicketHistory,
    DeviceHistory,
    Contact
}
