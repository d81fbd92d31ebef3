/*
 * Three categories of upload failure, with no fields or behaviour of their own.
 */
package app.http.client;

public enum UploadErrorType {
    UNACCEPTABLE_FORM,
    ERROR_WITH_BACKEND,
    UNKNOWN_ERROR;

    private UploadErrorType() {
    }
}
