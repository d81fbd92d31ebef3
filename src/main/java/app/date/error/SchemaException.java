/*
 * Checked exception with an optional message, raised and handled through declared throws.
 */
package app.date.error;

public final class SchemaException extends Exception {
    public SchemaException() {
    }

    public SchemaException(String message) {
        super(message);
    }
}
