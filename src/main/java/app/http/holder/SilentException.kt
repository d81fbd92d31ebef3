package app.http.holder

/**
 * An error that is thrown to stop a call but never logged.
 */
class SilentException(message: String) : RuntimeException(message)
