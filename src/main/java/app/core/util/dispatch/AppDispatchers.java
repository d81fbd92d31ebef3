/*
 * Supplies coroutine contexts from kotlinx Dispatchers, each looked up through LazyKt.lazy on
 * first use and then cached, plus a scope that runs on the default dispatcher.
 */
package app.core.util.dispatch;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class AppDispatchers implements DispatcherProvider {

    private final Lazy<MainCoroutineDispatcher> mainContext =  LazyKt.lazy(MainDispatcherGetter.instance);
    private final Lazy<CoroutineDispatcher> ioContext =  LazyKt.lazy(IoDispatcherGetter.instance);
    private final Lazy<CoroutineDispatcher> defaultContext =  LazyKt.lazy(DefaultDispatcherGetter.instance);
    /**
     * Must stay below defaultContext: the anonymous scope calls getDefault() while this field is
     * initialized, so the default dispatcher is resolved at construction, and moving this line
     * above the Lazy it reads would hit a null field.
     */
    private final CoroutineScope scope = new CoroutineScope() {
        private final CoroutineContext context = getDefault();

        @Override
        public CoroutineContext getCoroutineContext() {
            return context;
        }

    };

    @Override
    public CoroutineScope getScope() {
        return scope;
    }

    @Override
    public CoroutineContext getMain() {
        return mainContext.getValue();
    }

    @Override
    public CoroutineContext getDefault() {
        return defaultContext.getValue();
    }

    @Override
    public CoroutineContext getIO() {
        return ioContext.getValue();
    }

    public static final Companion companion = new Companion();

    public static final class Companion {
        private Companion() {}
    }

}
