/*
 * A no-argument function object returning Dispatchers.getMain(); AppDispatchers passes its single
 * instance to LazyKt.lazy, so Main is looked up only on the first getMain().
 */
package app.core.util.dispatch;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

final class MainDispatcherGetter extends Lambda<MainCoroutineDispatcher> implements Function0<MainCoroutineDispatcher> {

    public static final MainDispatcherGetter instance = new MainDispatcherGetter();

    @Override
    public final MainCoroutineDispatcher invoke() {
        return Dispatchers.getMain();
    }

    MainDispatcherGetter() {
        // Arity zero, matching Function0.
        super(0);
    }
}
