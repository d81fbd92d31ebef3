/*
 * Checked exception with an optional message; the no-argument form leaves the message null.
 */
package app.date.error;

public final class LookupException extends Exception {
    public LookupException() {
    }

    public LookupException(String message) {
        super(message);
    }
}
