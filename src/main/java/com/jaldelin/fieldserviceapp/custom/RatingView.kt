package com.jaldelin.fieldserviceapp.custom

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.jaldelin.fieldserviceapp.R

/**
 * Interactive rating view that displays the rating values and highlights the user selected value.
 *
 * @param context to inflate the view
 * @param attributes to configure the view
 */
class RatingView(context: Context, attributes: AttributeSet) : ConstraintLayout(context, attributes) {
    /**
     * Either -1 for no selection or the index of the selected child.
     */
    private var rating: Int = -1

    private var ratingChangeListener: ((Int) -> Unit)? = null

    init {
        inflate(context, R.layout.rating_view, this)

        // A child's index is its rating value, so the layout must hold the rating children in
        // order, 0 to 10.
        repeat(childCount) {
            getChildAt(it).setOnClickListener(::onChildClick)
        }
    }

    private fun onChildClick(view: View) {
        selectRating(view)
    }

    private fun highlightRating(view: View) {
        // Reads the already updated rating: 0..6 is red, 7..8 is yellow, and 9..10 is green.
        @ColorInt val selectionColor = when (rating) {
            in redRange -> ContextCompat.getColor(context, R.color.red)
            in yellowRange -> ContextCompat.getColor(context, R.color.yellow)
            else -> ContextCompat.getColor(context, R.color.green)
        }

        view.background = (context.getDrawable(R.drawable.selected_rating_background) as GradientDrawable).apply {
            setStroke(5, selectionColor)
        }
    }

    private fun clearHighlight() {
        if (rating == -1) return

        getChildAt(rating).background = (context.getDrawable(R.drawable.selected_rating_background) as GradientDrawable).apply {
            setStroke(0, ContextCompat.getColor(context, android.R.color.transparent))
        }
    }

    private fun selectRating(view: View) {
        // Must run before rating is reassigned, because it uses the old index to find the child to
        // clear.
        clearHighlight()
        rating = indexOfChild(view)
        // Clicking the selected child again still fires the listener; only setRating skips an
        // unchanged value.
        ratingChangeListener?.invoke(rating)
        highlightRating(view)
    }

    /**
     * Get the selected rating.
     *
     * @return selected rating, -1 if none is selected
     */
    fun getRating(): Int = rating

    companion object {
        private val redRange = 0..6
        private val yellowRange = 7..8
        private val ratingRange = 0..10

        /**
         * Get the complete range of ratings available to select from.
         *
         * @return rating range, inclusive.
         */
        fun getRatingRange(): IntRange = ratingRange
    }

    /**
     * Set the listener that triggers when the selected rating value changes.
     *
     * @param callback receiving the currently selected rating value.
     */
    fun setOnRatingChangeListener(callback: (Int) -> Unit) {
        this.ratingChangeListener = callback
    }

    /**
     * Set the selected rating.
     *
     * @param value must be within the rating range of [getRatingRange]
     */
    fun setRating(value: Int) {
        if (value == rating) return

        // Out-of-range values, including -1, are ignored, so this cannot clear the selection.
        if (value !in ratingRange) return

        selectRating(getChildAt(value))
    }
}
