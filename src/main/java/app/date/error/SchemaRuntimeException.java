/*
 * Unchecked exception with an optional message and cause; unlike its checked siblings it is not
 * final, so it may be subclassed.
 */
package app.date.error;

public class SchemaRuntimeException extends RuntimeException {
    public SchemaRuntimeException() {
    }

    public SchemaRuntimeException(String message) {
        super(message);
    }

    public SchemaRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }
}
