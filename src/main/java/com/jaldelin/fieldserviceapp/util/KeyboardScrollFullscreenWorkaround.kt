/*
 * Keeps an activity's content child sized to the window's visible display frame, so the content
 * shrinks along with it when that frame shrinks. The class must be registered as a lifecycle
 * observer. On resume it attaches a global layout listener to the content child's
 * ViewTreeObserver, on pause it removes that listener, and on destroy it drops its view
 * references. On each layout pass, updateLayoutHeight reads the visible frame. Only when the
 * frame's height has changed does it set the child's height, lay the child out and request a new
 * layout.
 */
package com.jaldelin.fieldserviceapp.util

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class KeyboardScrollFullscreenWorkaround(activity: Activity): LifecycleObserver {

    private var viewTreeObserver: ViewTreeObserver? = null
    /**
     * Starts at 0, so the first layout pass with a nonzero visible height always applies that
     * height.
     */
    private var lastHeight = 0
    private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener { updateLayoutHeight() }
    private val visibleFrame = Rect()
    private var rootContainer: ViewGroup? = activity.findViewById<View>(android.R.id.content) as ViewGroup
    private var contentChild: View? = if (rootContainer == null) null else rootContainer!!.getChildAt(0)
    /**
     * Construction needs the content child to carry FrameLayout params; without a child, this cast
     * throws.
     */
    private val childLayoutParams = contentChild?.layoutParams as FrameLayout.LayoutParams

    private fun updateLayoutHeight() {
        rootContainer?.getWindowVisibleDisplayFrame(visibleFrame)
        val newHeight: Int = visibleFrame.height()
        if (newHeight != lastHeight) {
            // there is a difference between the screen size and the whole container.
            // proceed to make the contentChild be resized to account for the remaining size.
            childLayoutParams.height = newHeight
            contentChild?.layout(visibleFrame.left, visibleFrame.top, visibleFrame.right, visibleFrame.bottom)

            // let everyone know the layout has been updated.
            contentChild?.requestLayout()
            lastHeight = newHeight
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun addListener() {
        // Fetches the observer again when the cached one is no longer alive, because a
        // ViewTreeObserver that is not alive throws when used.
        if (viewTreeObserver == null || !viewTreeObserver!!.isAlive){
            viewTreeObserver = contentChild?.viewTreeObserver
        }
        viewTreeObserver?.addOnGlobalLayoutListener(globalLayoutListener)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun clearObserver() {
        // After this, addListener has no child to take an observer from, so it attaches nothing.
        contentChild = null
        rootContainer = null
        viewTreeObserver = null
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun removeListener() {
        if (viewTreeObserver!=null && viewTreeObserver!!.isAlive)
            viewTreeObserver?.removeOnGlobalLayoutListener(globalLayoutListener)
    }

}
