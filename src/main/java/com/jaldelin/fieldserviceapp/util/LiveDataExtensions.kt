package com.jaldelin.fieldserviceapp.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * Java-callable form of LiveData.observe (facade LiveDataExtensionsKt).
 */
fun <T> LiveData<T>.observe(owner: LifecycleOwner, observer: Observer<T>) {
    observe(owner, observer)
}

/**
 * Registers the observer again: a registration left from an earlier view is removed first, so
 * the same observer instance never receives a value twice.
 */
fun <T> LiveData<T>.reobserve(owner: LifecycleOwner, observer: Observer<T>) {
    removeObserver(observer)
    observe(owner, observer)
}

/**
 * Hands only the first value emitted after registration to the observer, then unregisters.
 */
fun <T> LiveData<T>.observeOnce(owner: LifecycleOwner, observer: Observer<T>) {
    observe(owner, object : Observer<T> {
        override fun onChanged(value: T) {
            removeObserver(this)
            observer.onChanged(value)
        }
    })
}

/**
 * Emits the current value again, for values changed in place (main thread).
 */
fun <T> MutableLiveData<T>.refreshValue() {
    value = value
}

/**
 * Emits the current value again from any thread.
 */
fun <T> MutableLiveData<T>.postCurrentValue() {
    postValue(value)
}
