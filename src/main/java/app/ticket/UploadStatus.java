/*
 * Lists the five upload states a Note can hold, from NEW to DOWNLOADING.
 */
package app.ticket;

public enum UploadStatus {
    NEW,
    ENQUEUED,
    TRANSMITTED,
    REMOTE,
    DOWNLOADING
}
