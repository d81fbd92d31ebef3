@file:JvmName("ResponseMapper")

package app.network

import app.Result
import retrofit2.Response

/**
 * Never throws: non-2xx responses become an HttpException failure, and any exception raised
 * meanwhile becomes a failure itself.
 */
@Suppress("UNCHECKED_CAST")
fun <A> Response<A>.toResult(): Result<A> {
    val result: Result<A> = try {
        if (isSuccessful) {
            // A successful response without a body yields the unit value.
            Result.Success((body() ?: Unit) as A)
        } else {
            Result.Failure(HttpException(this))
        }
    } catch (e: Exception) {
        Result.Failure(e)
    }

    return result
}
