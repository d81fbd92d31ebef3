/*
 * Builds and shows Material Snackbars on a given view, with message text that can wrap over
 * several lines and is vertically centred. makeWithArgs resolves a string resource, formatting it
 * with any arguments given. It then passes the finished text to showSnackbar, which applies the
 * optional action, dismiss button, colours, background and leading icon before showing the
 * Snackbar. makeWithDismissAction is a separate, simpler path that adds only a dismissing action.
 * Each method shows the Snackbar itself and returns it, so callers can dismiss it later.
 */
package com.jaldelin.fieldserviceapp.util

import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.jaldelin.fieldserviceapp.R

object SnackbarUtils {

    fun makeWithArgs(
        view: View,
        @StringRes notificationId: Int,
        notificationArgs: List<String>,
        action: Pair<String, View.OnClickListener>? = null,
        showDismissAction: Boolean = false,
        @ColorRes textColorRes: Int = 0,
        @ColorRes actionTextColorRes: Int = 0,
        @DrawableRes backgroundRes: Int = 0,
        @DrawableRes iconRes: Int = 0,
        @DimenRes iconPaddingRes: Int = 0
    ): Snackbar? {
        val context = view.context
        val resources = context.resources
        // With no arguments the raw string is fetched unformatted. With arguments, a resource
        // "%1$s parts" and listOf("3") gives "3 parts".
        val notificationMsg: String = if (notificationArgs.isNotEmpty()) {
            resources.getString(
                notificationId,
                *notificationArgs.toTypedArray()
            )
        } else {
            resources.getString(notificationId)
        }

        return showSnackbar(
            view, notificationMsg, action, showDismissAction,
            textColorRes, actionTextColorRes,
            backgroundRes, iconRes, iconPaddingRes
        )
    }

    /**
     * Resource parameters use 0 to mean "keep the Snackbar default", so only non-zero ids are
     * applied below.
     */
    fun showSnackbar(
        view: View,
        notificationMessage: String,
        action: Pair<String, View.OnClickListener>?,
        showDismissAction: Boolean,
        @ColorRes textColorRes: Int,
        @ColorRes actionTextColorRes: Int,
        @DrawableRes backgroundRes: Int,
        @DrawableRes iconRes: Int,
        @DimenRes iconPaddingRes: Int,
    ): Snackbar {
        val context = view.context
        val snackbar = Snackbar.make(view, notificationMessage, Snackbar.LENGTH_LONG)
        action?.let {
            snackbar.setAction(it.first, it.second)
        }
        // A Snackbar holds a single action, so when showDismissAction is true the "X" button
        // replaces any action set just above.
        if (showDismissAction) {
            snackbar.setAction("X") { snackbar.dismiss() }
        }
        val snackBarView = snackbar.view
        // Looks up the Material message view by its id so its wrapping, gravity, colour and icon
        // can be changed.
        val textView = snackBarView.findViewById(R.id.snackbar_text) as TextView
        textView.isSingleLine = false
        textView.gravity = android.view.Gravity.CENTER_VERTICAL

        if (backgroundRes != 0) {
            snackBarView.setBackgroundResource(backgroundRes)
        }
        context?.let { safeContext ->
            if (textColorRes != 0) {
                textView.setTextColor(ContextCompat.getColor(safeContext, textColorRes))
            }
            if (actionTextColorRes != 0) {
                snackbar.setActionTextColor(
                    ContextCompat.getColor(
                        safeContext,
                        actionTextColorRes
                    )
                )
            }
        }

        if (iconRes != 0) {
            // The icon goes on the start side of the text, so in right-to-left layouts it appears
            // on the right.
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(iconRes, 0, 0, 0)
            if (iconPaddingRes != 0 && context != null) {// Set padding between the icon and the text
                textView.compoundDrawablePadding = context.resources.getDimensionPixelOffset(iconPaddingRes)
            }
        }
        snackbar.show()
        return snackbar
    }

    @JvmOverloads
    fun makeWithDismissAction(
        view: View,
        notificationMessage: String,
        duration: Int = Snackbar.LENGTH_INDEFINITE,
        @StringRes actionTextRes: Int = R.string.ok
    ): Snackbar {
        val snackbar = Snackbar.make(view, notificationMessage, duration)
        val textView = snackbar.view.findViewById(R.id.snackbar_text) as TextView
        textView.isSingleLine = false
        textView.gravity = android.view.Gravity.CENTER_VERTICAL
        snackbar.setAction(actionTextRes) { snackbar.dismiss() }

        snackbar.show()
        return snackbar
    }
}
