/*
 * Lists the time units a date amount can be counted in, from milliseconds to years, including
 * business days.
 */
package app.calendar2;

public enum DateUnit {
    MILLISECONDS,
    SECONDS,
    MINUTES,
    HOURS,
    DAYS,
    BUSINESS_DAYS,
    MONTHS,
    YEARS

}
