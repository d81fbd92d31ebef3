/*
 * A no-argument function object returning Dispatchers.getIO(); AppDispatchers passes its single
 * instance to LazyKt.lazy.
 */
package app.core.util.dispatch;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

final class IoDispatcherGetter extends Lambda<CoroutineDispatcher> implements Function0<CoroutineDispatcher> {

    public static final IoDispatcherGetter instance = new IoDispatcherGetter();

    @Override
    public final CoroutineDispatcher invoke() {
        return Dispatchers.getIO();
    }

    IoDispatcherGetter() {
        // The arity passed to Lambda, zero to match Function0.
        super(0);
    }
}
