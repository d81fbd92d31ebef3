/*
 * Merges two LiveData sources into one: whenever either source emits, the combiner receives the
 * new value and the other source's current value, and its result becomes this LiveData's value.
 * Emissions arrive through MediatorLiveData, so updates flow only while this object has active
 * observers.
 */
package app.core.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import kotlin.jvm.functions.Function2;

/*
* A helper class for flattening two LiveData sources by combining into one.
*/
public final class DualSourceLiveData<A, B, C> extends MediatorLiveData<C> {
    private final LiveData<A> firstSource;
    private final LiveData<B> secondSource;
    private final Function2<A, B, C> combiner;

    private A firstValue;
    private B secondValue;

    @SuppressWarnings("unchecked")
    public DualSourceLiveData(
            @NonNull LiveData<A> firstSourceData,
            @NonNull LiveData<B> secondSourceData,
            @NonNull Function2<? super A, ? super B, ? extends C> onValueChanged) {
        this.firstSource = firstSourceData;
        this.secondSource = secondSourceData;
        this.combiner = (Function2<A, B, C>) onValueChanged;

        addSource(firstSourceData, value -> updateFirst(value));
        addSource(secondSourceData, value -> updateSecond(value));
    }

    private void updateFirst(A value) {
        this.firstValue = value;
        // The other side is read straight from its source, so it is null until that source has
        // emitted; the combiner has to accept null for either argument.
        setValue(combiner.invoke(value, currentSecond()));
    }

    private void updateSecond(B value) {
        this.secondValue = value;
        setValue(combiner.invoke(currentFirst(), secondValue));
    }

    @Nullable
    private A currentFirst() {
         return this.firstSource.getValue();
    }

    @Nullable
    private B currentSecond() {
         return this.secondSource.getValue();
    }
}
