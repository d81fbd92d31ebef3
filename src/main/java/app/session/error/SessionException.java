/*
 * Closed set of checked session errors. The private base constructor lets only the nested classes
 * extend it. Each nested class has a private constructor and one shared INSTANCE, so callers can
 * match on identity or instanceof.
 */
package app.session.error;

/**
 * Describes issues with the session service.
 *
 */
public abstract class SessionException extends Exception {
    private SessionException() {
    }

    public static final class Unavailable extends SessionException {
        public static final Unavailable INSTANCE = new Unavailable();

        private Unavailable() {

        }
    }

    public static final class Unauthenticated extends SessionException {
        public static final Unauthenticated INSTANCE = new Unauthenticated();

        private Unauthenticated() {

        }
    }
}
