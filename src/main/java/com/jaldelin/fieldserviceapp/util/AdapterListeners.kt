/*
 * Adapts two Kotlin functions to the AdapterView selection callback, so callers pass a trailing
 * function instead of writing an anonymous listener object.
 */
package com.jaldelin.fieldserviceapp.util

import android.view.View
import android.widget.AdapterView

/**
 * An OnItemSelectedListener from two functions; with no onNothingSelected, clearing the selection
 * does nothing.
 */
fun createItemSelectedListener(
    onNothingSelected: ((AdapterView<*>?) -> Unit)? = null,
    onItemSelected: (AdapterView<*>?, View?, Int, Long) -> Unit
): AdapterView.OnItemSelectedListener = object : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Forwards all four arguments unchanged, including a null parent or view.
        onItemSelected(parent, view, position, id)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        onNothingSelected?.invoke(parent)
    }
}
