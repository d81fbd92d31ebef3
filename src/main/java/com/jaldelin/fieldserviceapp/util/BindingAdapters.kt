/*
 * Data-binding adapters and view extensions that turn ticket, assignment and note data into button
 * labels, state texts, icons, coloured labels, loaded thumbnails and RecyclerView spacing. Most
 * adapters are stateless and set view properties straight from their arguments. The exception is
 * setImagePath, which keeps a per-view map of running load jobs so that each rebind cancels the
 * previous load before starting a new one.
 */
package com.jaldelin.fieldserviceapp.util

import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.AnimatedVectorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Html
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import java.util.WeakHashMap
import app.core.util.MiscUtilsKt.empty
import app.ticket.TicketAssignment
import app.ticket.UploadStatus
import com.jaldelin.applicationservice.database.rawjson.ticket.InfoItem
import com.jaldelin.applicationservice.database.rawjson.ticket.TicketInfoStatus
import com.jaldelin.applicationservice.database.repository.ticket.assignment.TicketState
import com.jaldelin.fieldserviceapp.R
import com.jaldelin.fieldserviceapp.home.ticketdetails.attachments.model.NoteItem
import com.jaldelin.fieldserviceapp.home.ticketdetails.attachments.model.NoteType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@BindingAdapter("assignmentState", "vanStockAvailable")
fun Button.applyAssignmentButton(ticketState: TicketState?, hasVanStock: Boolean) {
    // The branches are tested in order and the first match wins, so OnHold gets the resume label
    // only if its state value is not below DEPARTURE's. A state that matches no branch leaves
    // visibility and text as they were.
    when {
        ticketState == null -> {
            visibility = View.GONE
        }
        ticketState.state < TicketState.DEPARTURE.state -> {
            visibility = View.VISIBLE
            text = resources.getString(R.string.ticketDetailsViewPagerFragment_startAction)
        }
        ticketState == TicketState.OnHold -> {
            visibility = View.VISIBLE
            text = resources.getString(R.string.ticketDetailsViewPagerFragment_resumeAction)
        }
        ticketState.state < TicketState.ONSITE.state -> {
            visibility = View.VISIBLE
            text = resources.getString(R.string.ticketDetailsViewPagerFragment_startNavigation)
        }
        // An on-site ticket without van stock skips this branch and falls through to the
        // NoPermission comparison.
        ticketState.state == TicketState.ONSITE.state && hasVanStock -> {
            visibility = View.VISIBLE
            text = resources.getText(R.string.ticket_details_van_stock_search_for_parts_btn_title)
        }
        ticketState.state <= TicketState.NoPermission.state -> {
            visibility = View.GONE
            text = empty(String)
        }
    }
}

@BindingAdapter(value = ["assignmentState"])
fun TextView.setAssignmentStateText(assignment: TicketAssignment) {
    // A closed assignment always shows the removed text, whatever status2 holds.
    if (assignment.isClosed()) {
        text = context.getString(R.string.ticket_assignment_state_removed)
        return
    }

    text = context.getString(assignmentStateTextRes(assignment.status2))
}

/** The text of an assignment state, as the state labels show it. */
fun assignmentStateTextRes(state: TicketState?): Int = when (state) {
    // Null and any state not listed here map to R.string.empty, so callers always get a valid
    // resource id.
    TicketState.Unread -> R.string.ticket_assignment_state_new
    TicketState.DEPARTURE -> R.string.ticket_assignment_state_driving
    TicketState.ONSITE -> R.string.ticket_assignment_state_working
    TicketState.REPORT -> R.string.ticket_assignment_state_reporting
    TicketState.Transmitting -> R.string.ticket_assignment_state_transmitting
    TicketState.DONE -> R.string.ticket_assignment_state_transmitted
    TicketState.TransmittedViaEmail -> R.string.ticket_assignment_state_transmitted_via_email
    TicketState.NoPermission -> R.string.ticket_assignment_state_no_permission
    TicketState.DepartureSuspended,
    TicketState.OnSiteSuspended,
    TicketState.ReportSuspended -> R.string.ticket_assignment_state_suspended
    TicketState.OnHold -> R.string.ticket_assignment_state_paused
    else -> R.string.empty
}

@BindingAdapter(value = ["noteType"])
fun ImageView.setNoteIcon(item: NoteItem) {
    setImageResource(
        when (item.type) {
            NoteType.TextNote -> R.drawable.ic_note_text
            NoteType.FileNote -> R.drawable.icon_note_file
            NoteType.ImageNote -> R.drawable.ic_note_image
        }
    )
}

@BindingAdapter(value = ["syncStatus"])
fun ImageView.setNoteSyncIcon(noteItem: NoteItem) {
    setImageResource(when (noteItem.state) {
        UploadStatus.NEW -> R.drawable.ic_upload_black
        UploadStatus.REMOTE -> R.drawable.ic_download_black
        UploadStatus.ENQUEUED -> R.drawable.ic_sync_black
        UploadStatus.TRANSMITTED -> R.drawable.ic_check_black
        UploadStatus.DOWNLOADING -> {
            R.drawable.synchronizing_rotate_anim_vector

        }
    })
    // The animation is started only when the downloading icon was set and actually inflated as an
    // AnimatedVectorDrawable.
    if (noteItem.state == UploadStatus.DOWNLOADING &&
        drawable is AnimatedVectorDrawable){
        (drawable as AnimatedVectorDrawable).start()
    }
}

@BindingAdapter(value = ["bindColor"])
fun setBackgroundColorRes(view: View, @ColorRes colorRes: Int) {
    // A resource id of 0 means no colour was bound, so white is used instead of passing 0 to
    // getColor.
    val color = when(colorRes){
        0 -> R.color.white
        else -> colorRes
    }

    view.setBackgroundColor(
        ContextCompat.getColor(
            view.context,
            color
        )
    )
}

@BindingAdapter(value = ["android:drawableStart"], requireAll = false)
fun TextView.setStartDrawable(@DrawableRes id: Int) {
    this.setCompoundDrawablesRelativeWithIntrinsicBounds(id, 0, 0, 0)
}

@BindingAdapter("boldStyle")
fun TextView.setBoldStyle(bold: Boolean) {
    // The current typeface is kept and only its style is switched.
    setTypeface(typeface, if (bold) Typeface.BOLD else Typeface.NORMAL)
}

@BindingAdapter(value = ["labeledLong"], requireAll = true)
fun TextView.setLabeledLong(@StringRes labelRes: Int, value: Long?) {
    // A null value hides the view. Any other value is printed in decimal after the label, e.g.
    // label "Count" and 5 give "Count: 5".
    if (value == null)
        visibility = View.GONE
    else {
        text = formatLabel(labelRes, "$value", ContextCompat.getColor(context, R.color.colorAccent))
        visibility = View.VISIBLE
    }
}

@BindingAdapter(value = ["labeledText"], requireAll = true)
fun TextView.setLabeledText(@StringRes labelRes: Int, value: String?) {
    // Both null and "" hide the view.
    if (value.isNullOrEmpty())
        visibility = View.GONE
    else {
        text = formatLabel(labelRes, value, ContextCompat.getColor(context, R.color.colorAccent))
        visibility = View.VISIBLE
    }
}

private fun TextView.formatLabel(@StringRes labelRes: Int, value: String, color: Int): CharSequence {
    // Only selectable text gets the HTML form with the value in the accent colour. Otherwise a
    // plain "label: value" string is returned and the colour is ignored.
    return if(isTextSelectable){
        // escapeHtml keeps characters such as < or & in the value from being parsed as markup by
        // fromHtml.
        val htmlValue = "<font color=$color>${Html.escapeHtml(value)}</font>"
        //remove empty spaces
        var formattedHtml = htmlValue.trim()
        var formattedString = resources.getString(labelRes) + ": " + "$formattedHtml"
        // The flags overload of fromHtml exists only from API 24 on, so older versions use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            Html.fromHtml(formattedString, Html.FROM_HTML_MODE_LEGACY)
        }else{
            Html.fromHtml(formattedString)
        }
    }else
    {
        resources.getString(labelRes) + ": " + value
    }
}

/**
 * Maps each ImageView to the job currently loading its image. Weak keys let entries go once a view
 * is no longer referenced elsewhere.
 */
private val imagePathJobs = WeakHashMap<ImageView, Job>()

@BindingAdapter(value = ["bindPath"], requireAll = true)
fun ImageView.setImagePath(path: String?, placeHolder: Drawable) {
    // Cancelling the previous job stops a slower earlier load from overwriting the image for the
    // newly bound path.
    imagePathJobs.remove(this)?.cancel()
    scaleType = ImageView.ScaleType.CENTER_INSIDE
    setImageDrawable(placeHolder)
     // With a null or empty path only the static placeholder is shown and no job is started.
     if(!path.isNullOrEmpty() ){
        if (placeHolder is AnimatedVectorDrawable) {
            placeHolder.start()
        }
        // Loading runs off the main thread: the cache is checked first, and only a miss decodes a
        // sampled bitmap, which is cached if decoding succeeded.
        imagePathJobs[this] = GlobalScope.launch {
            //Try to get bitmap from cache
            var thumbBmp  = BitmapCache.getBitmap(path)
            if(thumbBmp == null) {
                thumbBmp = BitmapUtils.decodeSampledBitmap(context, path, true)
                if(thumbBmp != null){
                    // enter bitmap to cache if it was successfully created
                    BitmapCache.cacheBitmap(path, thumbBmp)
                }
            }
            // withContext checks for cancellation on entry, so a job cancelled by a later bind
            // does not touch the view. A decode that returned null still passes null to
            // setImageBitmap.
            withContext(Dispatchers.Main){
                scaleType = ImageView.ScaleType.CENTER_CROP
                setImageBitmap(thumbBmp)
                if (placeHolder is AnimatedVectorDrawable) {
                    placeHolder.stop()
                }
            }
        }
    }
}

@BindingAdapter(value = ["app:imageRes"], requireAll = false)
fun setImageRes(imageView: ImageView, resId: Int) {
    imageView.setImageResource(resId);
}

@BindingAdapter("infoItem")
fun TextView.setInfoItemText(infoItem: InfoItem) {
    // EXTERNAL entries get no suffix. Other statuses are shown as their string form in lower case
    // inside parentheses after the label.
    val status = if (infoItem.status == TicketInfoStatus.EXTERNAL) {
        empty(String)
    } else {
        " (${infoItem.status})".lowercase(Locale.getDefault())
    }

    // A missing info type constant falls back to the generic info label, and a missing message
    // falls back to a fixed English text.
    val label = infoItem.infoTypeConstant?.displayText ?: context.getString(R.string.ticketInfo_infosItem)
    val message = infoItem.message ?: "Message unavailable"

    // The result is the bold label, then the status at 90% size, then a colon, a newline and the
    // message.
    text = truss {
        openSpan(StyleSpan(Typeface.BOLD))
        append(label)
        closeSpan()

        openSpan(RelativeSizeSpan(0.9f))
        append(status)
        closeSpan()

        append(":\n$message")
    }.buildSpannableString()
}

@BindingAdapter("uniformSpacing")
fun RecyclerView.addUniformSpacing(spacing: Float) {
    // Each call adds one more decoration to the list.
    addItemDecoration(object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)

            // A vertically scrolling layout manager gets the gap below each item. Anything else,
            // including a missing layout manager, gets the gap to the right.
            if (layoutManager?.let { it.canScrollVertically() } == true) {
                outRect.bottom = spacing.toInt()
            } else {
                outRect.right = spacing.toInt()
            }
        }
    })
}

@BindingAdapter(value = ["spacingLast", "lastSpacing"], requireAll = true)
fun RecyclerView.addLastItemSpacing(spacing: Float, lastSpacing: Float) {
    addItemDecoration(object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)

            val totalCount = state.itemCount
            val position = parent.getChildAdapterPosition(view)

            // Example: with 5 items, position 4 gets lastSpacing and positions 0–3 get spacing.
            // The totalCount > 0 check keeps a NO_POSITION child (-1) from matching totalCount - 1
            // when the list is empty.
            val spacing = if (totalCount > 0 && position == totalCount - 1) {
                lastSpacing.toInt()
            } else {
                spacing.toInt()
            }

            if (layoutManager?.let { it.canScrollVertically() } == true) {
                outRect.bottom = spacing
            } else {
                outRect.right = spacing
            }
        }
    })
}

@BindingAdapter(value = ["dividerOrientation"], requireAll = true)
fun RecyclerView.addDividerDecoration(orientation: Int) {
    addItemDecoration(DividerItemDecoration(context, orientation))
}

@BindingAdapter("long_value")
fun TextView.setLongValue(value: Long) {
    text = value.toString()
}

/**
 * Only the visibility changes here: a null or empty value hides the view, and the text is left as
 * it was.
 */
fun TextView.setTextOrHide(value: String?) {
    setVisible(value?.isNotEmpty() ?: false)
}

fun View.setVisible(isVisible: Boolean) {
    visibility = if (isVisible) View.VISIBLE else View.GONE
}
