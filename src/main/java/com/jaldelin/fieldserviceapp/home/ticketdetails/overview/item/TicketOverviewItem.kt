/*
 * A list row that shows one TagGroup's label in the ticket overview. When the group is visible,
 * the label is underlined and drawn in the primary colour, and a tap opens a popup menu. Otherwise
 * the plain label is shown and taps do nothing. The menu sends the label either to the search
 * callback supplied by the owner or to the system clipboard.
 */
package com.jaldelin.fieldserviceapp.home.ticketdetails.overview.item

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import androidx.core.content.ContextCompat
import app.core.util.MiscUtilsKt.empty
import com.jaldelin.fieldserviceapp.R
import com.jaldelin.fieldserviceapp.databinding.GuidelineTextBinding
import com.jaldelin.fieldserviceapp.home.ticketdetails.tagging.TagGroup
import com.jaldelin.fieldserviceapp.util.PopupUtils
import com.jaldelin.fieldserviceapp.util.truss
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem

class TicketOverviewItem(
    private val item: TagGroup,
    private val context: Context,
    private val onSearchPartOnlineClick: (String) -> Unit
) :
    BindableItem<GuidelineTextBinding>() {

    override fun bind(viewBinding: GuidelineTextBinding, position: Int) {
        viewBinding.setViewModel(item)

        // A visible group with a null label shows empty styled text. A hidden group's label is
        // shown unchanged, even when it is null.
        viewBinding.textViewTicketDetailsOverviewItemValue.text = if (item.isVisible) buildStyledText(item.label) else item.label
        // The listener is always set; visibility is checked only when the row is clicked.
        viewBinding.textViewTicketDetailsOverviewItemValue.setOnClickListener { view -> onOverviewClick(viewBinding, view) }
    }

    override fun isSameAs(other: Item<*>?): Boolean {
        // Any two rows of this class share a layout, so they always compare as the same item
        // whatever group they show.
        return layout == other?.layout
    }

    override fun getLayout() = R.layout.item_ticket_details_overview

    private fun onOverviewClick(viewBinding: GuidelineTextBinding, view: View) {
        // A visible group with an empty label opens no menu.
        if (item.isVisible && !item.label.isNullOrEmpty()) {
            PopupUtils.showMenuFromResource(
                view = viewBinding.textViewTicketDetailsOverviewItemValue,
                menuRes = R.menu.searchable_part,
                onItemClick = createMenuListener(context, item.label)
            )
        }
    }

    private fun buildStyledText(text: String?): SpannableStringBuilder {
        return truss {
            // Each span is opened before the label and closed after it, one closeSpan per
            // openSpan, so both wrap the appended text.
            openSpan(UnderlineSpan())
            openSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)))
            append(text ?: empty(String))
            closeSpan()
            closeSpan()
            this
        }.buildSpannableString()
    }

    private fun createMenuListener(
        context: Context,
        text: String?
    ): PopupMenu.OnMenuItemClickListener = PopupMenu.OnMenuItemClickListener {
        return@OnMenuItemClickListener onMenuItemSelected(text, context, it)
    }

    private fun onMenuItemSelected(text: String?, context: Context, item: MenuItem): Boolean {
        when (item.itemId) {
            // A null label reaches the callback as "".
            R.id.search_part -> onSearchPartOnlineClick(text.orEmpty())
            R.id.copy_part_to_clipboard -> {
                val clipboard =
                    context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The label serves as both the clip's description and its content.
                val clip = ClipData.newPlainText(text, text)
                clipboard.setPrimaryClip(clip)
            }
        }

        // Every menu item, handled or not, is reported as consumed.
        return true
    }
}
