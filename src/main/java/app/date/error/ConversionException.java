/*
 * Checked exception with an optional message, which callers must catch or declare.
 */
package app.date.error;

public final class ConversionException extends Exception {
    public ConversionException() {
    }

    public ConversionException(String message) {
        super(message);
    }
}
