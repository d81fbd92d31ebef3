package app

/**
 * Ergebnis-Einheit: Erfolg mit Daten oder Fehler mit Exception
 *
 * Success and Failure are the only subtypes.
 */
sealed class Result<out T> {

    data class Success<out T>(val data: T) : Result<T>()

    /**
     * Failure is a Result of Nothing, so one Failure can stand in for a Result of any data type.
     */
    data class Failure(val error: Exception) : Result<Nothing>()

    /**
     * A null return cannot tell a Failure apart from a Success whose data is null.
     */
    fun getOrNull(): T? = when (this) {
        is Success -> data
        is Failure -> null
    }

    /**
     * The stored error may be a checked exception; it is rethrown as it is.
     */
    fun getOrThrow(): T = when (this) {
        is Success -> data
        is Failure -> throw error
    }

    /**
     * Maps the data of a Success; a Failure is handed on as it is.
     */
    inline fun <R> map(transform: (T) -> R): Result<R> = when (this) {
        is Success -> Success(transform(data))
        is Failure -> this
    }
}
