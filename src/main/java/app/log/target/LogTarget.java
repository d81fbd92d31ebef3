/*
 * Destinations a log entry can be sent to.
 */
package app.log.target;

public enum LogTarget {
   SYSTEM_LOG_CONSOLE, REMOTE_GRAYLOG, ALL
}
