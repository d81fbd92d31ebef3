package com.jaldelin.fieldserviceapp.util

import androidx.databinding.Observable

/**
 * Adds an OnPropertyChangedCallback and returns the created instance.
 * This instance can be stored in a variable and removed by calling Observable.removeOnPropertyChangedCallback(cb)
 */
fun <T : Observable> T.addOnPropertyChanged(callback: (T) -> Unit): Observable.OnPropertyChangedCallback {
    val propertyChangedCallback = object : Observable.OnPropertyChangedCallback() {
        // This fires for every propertyId, not for one chosen property.
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            // The sender is cast to T unchecked. This holds only while the callback stays
            // registered on this receiver alone.
            @Suppress("UNCHECKED_CAST")
            callback(sender as T)
        }
    }
    this.addOnPropertyChangedCallback(propertyChangedCallback)
    return propertyChangedCallback
}
