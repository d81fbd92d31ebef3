package com.jaldelin.applicationservice.http.api;

/**
 * Kind of a reporting
 */
public enum ReportingKind
{
    /**
     * Passed as a query value by TicketApi.getTicketContainer, so by default the constant names
     * are what is sent.
     */
    REPORTING_FORM,
    QUICK_REPORTING,
    REPORTING_AND_QUICK_REPORTING
}
