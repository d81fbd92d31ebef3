/*
 * Merges three LiveData sources into one: when any source emits, the combiner gets the new value
 * plus the current values of the other two, and its result becomes this LiveData's value.
 * Emissions arrive through MediatorLiveData, so they flow only while this object has active
 * observers, and each emission calls the combiner once.
 */
package app.core.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import kotlin.jvm.functions.Function3;

/**
 * A helper class for flattening three LiveData sources by combining into one.
 * See: DualSourceLiveData
 */
public final class TripleSourceLiveData<A, B, C, D> extends MediatorLiveData<D> {
    private final LiveData<A> firstSource;
    private final LiveData<B> secondSource;
    private final LiveData<C> thirdSource;
    private final Function3<A, B, C, D> combiner;

    private A firstValue;
    private B secondValue;
    private C thirdValue;

    @SuppressWarnings("unchecked")
    public TripleSourceLiveData(
            @NonNull LiveData<A> firstSourceData,
            @NonNull LiveData<B> secondSourceData,
            @NonNull LiveData<C> thirdSourceData,
            @NonNull Function3<? super A, ? super B, ? super C, ? extends D> onValueChanged) {
        this.firstSource = firstSourceData;
        this.secondSource = secondSourceData;
        this.thirdSource = thirdSourceData;
        // The unchecked cast narrows the wildcard function type so invoke can take A, B and C
        // directly.
        this.combiner = (Function3<A, B, C, D>) onValueChanged;

        addSource(firstSourceData, value -> updateFirst(value));
        addSource(secondSourceData, value -> updateSecond(value));
        addSource(thirdSourceData, value -> updateThird(value));
    }

    private void updateFirst(A value) {
        this.firstValue = value;
        setValue(combiner.invoke(value, currentSecond(), currentThird()));
    }

    private void updateSecond(B value) {
        this.secondValue = value;
        setValue(combiner.invoke(currentFirst(), secondValue, currentThird()));
    }

    private void updateThird(C value) {
        this.thirdValue = value;
        // Sources that have not emitted yet pass null: on the third source's first emission before
        // the others, the combiner gets null, null and that value.
        setValue(combiner.invoke(currentFirst(), currentSecond(), thirdValue));
    }

    @Nullable
    private A currentFirst() {
         return this.firstSource.getValue();
    }

    @Nullable
    private B currentSecond() {
         return this.secondSource.getValue();
    }

    @Nullable
    private C currentThird() {
         return this.thirdSource.getValue();
    }
}
