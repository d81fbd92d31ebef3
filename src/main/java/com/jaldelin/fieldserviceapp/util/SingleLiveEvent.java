package com.jaldelin.fieldserviceapp.util;

import android.util.Log;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A lifecycle-aware observable that sends only new updates after subscription.
 * <p>
 * The observer is only called if a value has been set or posted since the last dispatch.
 * <p>
 * Note that only one observer is going to be notified of changes.
 */
public final class SingleLiveEvent<T> extends androidx.lifecycle.MutableLiveData<T> {
	
	public static final Companion Companion = new Companion(null);
	private static final String TAG = "SingleLiveEvent";
	private final AtomicBoolean pending = new AtomicBoolean(false);
	
	/**
	 * Every value the wrapped observer receives passes through here. Only the first call after a
	 * set or post forwards it, because all wrappers share one pending flag.
	 */
	private static <T> void dispatchIfPending(final SingleLiveEvent<T> this$0,
			final androidx.lifecycle.Observer<? super T> observer, T it) {
		Intrinsics.checkNotNullParameter(this$0, "this$0");
		Intrinsics.checkNotNullParameter(observer, "$observer");
		
		// The flag is read and cleared in one atomic step, so one set or post is forwarded once.
		// Other wrappers then see false and drop the same value.
		if (this$0.pending.compareAndSet(true, false)) {
			observer.onChanged(it);
		}
	}
	
	public static final class Companion {
		private Companion() {
		}
		
		public Companion(final DefaultConstructorMarker marker) {
			this();
		}
	}
	
	@Override
	public void observe(androidx.lifecycle.LifecycleOwner owner, androidx.lifecycle.Observer<? super T> observer) {
		Intrinsics.checkNotNullParameter(owner, "owner");
		Intrinsics.checkNotNullParameter(observer, "observer");
		
		// A second registration only logs a warning. It is still wrapped, so which observer gets
		// each value is not fixed.
		if (hasActiveObservers()) {
			Log.w(TAG, "Multiple observers registered but only one will be notified of " +
					"changes.");
		}
		
		super.observe(owner, it -> dispatchIfPending(SingleLiveEvent.this, observer, it));
	}
	
	@Override
	public void postValue(final T value) {
		// Always set pending, even when value is null.
		this.pending.set(true);
		super.postValue(value);
	}
	
	@Override
	public void setValue(final T value) {
		// Always set pending, even when value is null.
		this.pending.set(true);
		super.setValue(value);
	}
	
	/**
	 * Sets a null value, so the observer is notified once.
	 */
	public void clear() {
		// Goes through setValue, so pending is set and observers receive one null.
		setValue(null);
	}
	
}
