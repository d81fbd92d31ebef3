/*
 * Builds its value once, on the first get, from that call's params; later calls get the cached
 * value and their params are ignored. The volatile field, rechecked inside the lock, limits
 * concurrent first calls to one creation.
 */
package app.core.util;

import androidx.annotation.NonNull;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public class LazyValue<T, P> {
    private Function1<? super P, ? extends T> creator;
    private volatile T value;

    public LazyValue(@NonNull Function1<? super P, ? extends T> creator) {
        this.creator = creator;
    }

    @NonNull
    public final T get(P params) {
        T obj = this.value;
        if (obj == null) {
            synchronized(this) {
                obj = this.value;
                if (obj == null) {
                    Function1<? super P, ? extends T> creator = this.creator;
                    Intrinsics.checkNotNull(creator);
                    obj = creator.invoke(params);
                    this.value = obj;
                    // Dropping the creator releases whatever it captured.
                    this.creator = null;
                }
            }
        }
        return obj;
    }
}
