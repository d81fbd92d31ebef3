/*
 * A no-argument function object returning Dispatchers.getDefault(); its single instance is what
 * AppDispatchers passes to LazyKt.lazy.
 */
package app.core.util.dispatch;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

final class DefaultDispatcherGetter extends Lambda<CoroutineDispatcher> implements Function0<CoroutineDispatcher> {

    public static final DefaultDispatcherGetter instance = new DefaultDispatcherGetter();

    @Override
    public final CoroutineDispatcher invoke() {
        return Dispatchers.getDefault();
    }

    DefaultDispatcherGetter() {
        // The Lambda argument is the arity, zero to match Function0.
        super(0);
    }
}
