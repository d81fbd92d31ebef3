/*
 * LiveData helpers: two mediators that forward a source's values only when they count as changed,
 * the list comparison behind the list variant, and mapValue over Transformations.map. Each
 * mediator's observer keeps the last forwarded value in its own fields, so that state belongs to
 * one returned LiveData. The $default methods fill in a not-equal predicate when their mask bit is
 * set.
 */
package app.core.util;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class LiveDataUtilsKt {
	public static final <T> LiveData<T> distinctUntilChangedBy(LiveData<T> $this$distinctUntilChangedBy, Function2<? super T, ? super T, Boolean> shouldUpdateValue) {
		Intrinsics.checkNotNullParameter($this$distinctUntilChangedBy, "<this>");
		Intrinsics.checkNotNullParameter(shouldUpdateValue, "shouldUpdateValue");
		final androidx.lifecycle.MediatorLiveData<T> result = new androidx.lifecycle.MediatorLiveData<>();
		result.addSource($this$distinctUntilChangedBy, new Observer<T>() {
			private boolean initialized;
			private T last;

			@Override
			public void onChanged(T t) {
				// The first value is always forwarded, even null, so observers get an initial
				// state without the predicate being called.
				if(!this.initialized) {
					this.initialized = true;
					this.last = t;
					// postValue hands the value to the main thread later, so rapid changes may
					// reach observers as only the last of them.
					result.postValue(t);
				} else if(t == null && this.last != null || shouldUpdateValue.invoke(this.last, t).booleanValue()) {
					this.last = t;
					result.postValue(t);
				}
			}
		});
		return result;
	}

	public static LiveData distinctUntilChangedBy$default(LiveData liveData, Function2 shouldUpdateValue, int mask, Object handler) {
		if((mask & 1) != 0) {
			shouldUpdateValue = ValueNotEqual.INSTANCE;
		}
		return distinctUntilChangedBy(liveData, shouldUpdateValue);
	}

	public static final <T> LiveData<List<T>> distinctListUntilChangedBy(LiveData<List<T>> $this$distinctListUntilChangedBy, Function2<? super T, ? super T, Boolean> shouldUpdateValue) {
		Intrinsics.checkNotNullParameter($this$distinctListUntilChangedBy, "<this>");
		Intrinsics.checkNotNullParameter(shouldUpdateValue, "shouldUpdateValue");
		final androidx.lifecycle.MediatorLiveData result = new androidx.lifecycle.MediatorLiveData<>();
		result.addSource($this$distinctListUntilChangedBy, new Observer<List<? extends T>>() {
			private boolean initialized;
			private List<? extends T> last;

			@Override
			public void onChanged(List<? extends T> list) {
				if (!this.initialized) {
					this.initialized = true;
					this.last = list;
					result.postValue(list);
				} else if (listsDiffer(this.last, list, shouldUpdateValue)) {
					this.last = list;
					result.postValue(list);
				}
			}
		});
		return result;
	}

	public static LiveData distinctListUntilChangedBy$default(LiveData liveData, Function2 shouldUpdateValue, int mask, Object handler) {
		if ((mask & 1) != 0) {
			shouldUpdateValue = ItemNotEqual.INSTANCE;
		}
		return distinctListUntilChangedBy(liveData, shouldUpdateValue);
	}

	public static final <T> boolean listsDiffer(List<? extends T> oldList, List<? extends T> newList, Function2<? super T, ? super T, Boolean> shouldUpdateValue) {
		Intrinsics.checkNotNullParameter(shouldUpdateValue, "shouldUpdateValue");
		// Both null means no change; exactly one null, or different sizes, means changed without
		// calling the predicate.
		if (oldList == null && (newList == null)) {
			return false;
		}
		if (oldList == null && newList != null) {
			return true;
		}
		if (oldList != null && newList == null) {
			return true;
		}
		if (!Intrinsics.areEqual(oldList == null ? null : Integer.valueOf(oldList.size()), newList == null ? null : Integer.valueOf(newList.size()))) {
			return true;
		}
		if (oldList != null) {
			int index = 0;
			Iterator<? extends T> it = oldList.iterator();
			while (it.hasNext()) {
				T previousItem = it.next();
				int nextIndex = index + 1;
				if (index < 0) {
					kotlin.collections.CollectionsKt.throwIndexOverflow();
				}
				// Elements are paired by position and the first true from the predicate stops the
				// loop: [1, 2] against [1, 3] calls it twice and returns true at index 1.
				boolean changed = shouldUpdateValue.invoke(previousItem, newList == null ? null : newList.get(index)).booleanValue();
				if (changed) {
					return changed;
				}
				index = nextIndex;
			}
		}
		return false;
	}

	public static boolean listsDiffer$default(List oldList, List newList, Function2 shouldUpdateValue, int mask, Object handler) {
		if ((mask & 4) != 0) {
			shouldUpdateValue = ElementNotEqual.INSTANCE;
		}
		return listsDiffer(oldList, newList, shouldUpdateValue);
	}

	public static final <T, R> LiveData<R> mapValue(LiveData<T> $this$mapValue, Function1<? super T, ? extends R> block) {
		Intrinsics.checkNotNullParameter($this$mapValue, "<this>");
		Intrinsics.checkNotNullParameter(block, "block");
		// Transformations.map runs block on each new source value and emits its result.
		LiveData mapped = Transformations.map($this$mapValue, value -> applyBlock(block, value));
		return mapped;
	}

	private static final Object applyBlock(Function1 block, Object value) {
		Intrinsics.checkNotNullParameter(block, "$tmp0");
		return block.invoke(value);
	}

}
