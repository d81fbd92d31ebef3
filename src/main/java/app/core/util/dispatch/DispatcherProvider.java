/*
 * Supplies a coroutine scope and main, default and IO contexts; AppDispatchers backs them with
 * kotlinx Dispatchers.
 */
package app.core.util.dispatch;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;

public interface DispatcherProvider {
    CoroutineScope getScope();

    CoroutineContext getMain();

    CoroutineContext getDefault();

    CoroutineContext getIO();
}
