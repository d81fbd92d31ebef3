/*
 * Checked exception with an optional message; it has no cause constructor.
 */
package app.date.error;

public final class ValidationException extends Exception {
    public ValidationException() {
    }

    public ValidationException(String message) {
        super(message);
    }
}
