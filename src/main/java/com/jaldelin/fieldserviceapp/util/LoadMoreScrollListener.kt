/*
 * Scroll listener that calls onLoadMore when the last loaded item comes within visibleThreshold
 * items of the visible window. It then waits until the item count grows before it can fire again,
 * and reset() restarts this cycle for a new list. It needs a LinearLayoutManager.
 */
package com.jaldelin.fieldserviceapp.util

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class LoadMoreScrollListener(
    private val visibleThreshold: Int = 30,
    private val onLoadMore: () -> Unit,
) : RecyclerView.OnScrollListener() {

    private var previousTotal = 0
    private var loading = true

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        val visibleItemCount = recyclerView.childCount
        val totalItemCount = recyclerView.layoutManager?.itemCount ?: 0
        val firstVisibleItem = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

        if (loading && totalItemCount > previousTotal) {
            loading = false
            previousTotal = totalItemCount
        }

        // Example: 100 items, 10 visible, first visible 60 gives 90 <= 90, so more items are
        // loaded.
        if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {
            onLoadMore()
            loading = true
        }
    }

    fun reset() {
        previousTotal = 0
        loading = true
    }
}
