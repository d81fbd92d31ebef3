/*
 * Provides View helpers for focus, the soft keyboard, touch scrolling, click handling and alpha;
 * JvmName fixes the class name that Java callers see. getAllChildViews flattens a hierarchy into
 * its leaf views. setSelectableTextClickListener walks those leaves so that one handler runs for
 * selectable TextViews inside a group and for the group itself.
 */
@file:JvmName("ViewExtensionsKt")

package com.jaldelin.fieldserviceapp.util

import android.annotation.SuppressLint
import android.app.Activity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.view.NestedScrollingParent
import androidx.core.widget.NestedScrollView

/**
 * Clears the Focus of the currently focused View of this View's Root View
 */
fun View.clearRootFocus() {
    rootView.findFocus()?.clearFocus()
}

@SuppressLint("ClickableViewAccessibility")
fun EditText.enableScrollInScrollView(linesSufficient: Int) {
    setOnTouchListener { v, event ->
        if (lineCount > linesSufficient) {
            // Find the parent scrollview
            var parent = v.parent
            // Climbs the parent chain to the nearest scroll container. That parent is told not to
            // intercept the touch, so the EditText scrolls itself, and it is released again on
            // ACTION_UP. This applies only once the text has more lines than linesSufficient.
            while (parent !is NestedScrollView && parent !is ScrollView && parent !is NestedScrollingParent) {
                parent = parent.parent
            }
            parent.requestDisallowInterceptTouchEvent(true)
            if (event.action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_UP) {
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        // Returning false leaves the event to the EditText's own touch handling.
        false
    }
}

/**
 * Only leaf views are returned; nested ViewGroups are left out. For example, a group holding a
 * TextView and a FrameLayout that wraps a Button yields [TextView, Button].
 */
fun ViewGroup.getAllChildViews(): List<View> = (0 until this.childCount).flatMap {
    when (val view = this.getChildAt(it)) {
        is ViewGroup -> view.getAllChildViews()
        else -> listOf(view)
    }
}

@JvmOverloads
fun View.hideKeyboard(showFlags: Int = 0) {
    val inputMethodManager = context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(windowToken, showFlags)
}

fun ViewGroup.setSelectableTextClickListener(onClickListener: (v: View?) -> Unit) {
    this.getAllChildViews().forEach { view ->
        if (view is TextView && view.isTextSelectable) {
            view.setOnTouchListener { v: View?, event: MotionEvent ->
                if (event.action == MotionEvent.ACTION_DOWN) v!!.requestFocus()
                false
            }
            view.setOnClickListener { onClickListener.invoke(it) }
        }
    }
    this.setOnClickListener { onClickListener.invoke(it) }
}

fun View.setAlphaRecursively(alpha: Float) {
    // Sets alpha only on direct children; this view's own alpha and its grandchildren stay
    // unchanged.
    if (this !is ViewGroup) return
    for (i in 0 until this.childCount) {
        this.getChildAt(i)?.alpha = alpha
    }
}
