package com.jaldelin.fieldserviceapp.util

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import android.widget.PopupWindow
import androidx.annotation.LayoutRes
import androidx.annotation.MenuRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jaldelin.fieldserviceapp.custom.menu.SelectableMenuItem
import com.jaldelin.fieldserviceapp.custom.menu.SelectableMenuItemBinder
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

/**
 * Popup menus and popup windows anchored to a view. Java reaches the helpers through the shared
 * factory [popups]; [Popups] is the same factory under its Kotlin object name.
 */
object PopupUtils {

    @JvmField
    val popups: PopupFactory = Popups

    @JvmStatic
    fun showMenuFromResource(view: View, @MenuRes menuRes: Int, onItemClick: PopupMenu.OnMenuItemClickListener): PopupMenu =
        popups.showMenuFromResource(view, menuRes, onItemClick)

    open class PopupFactory {

        fun showMenuFromResource(view: View, @MenuRes menuRes: Int, onItemClick: PopupMenu.OnMenuItemClickListener): PopupMenu {
            val popupMenu = PopupMenu(view.context, view)
            popupMenu.menuInflater.inflate(menuRes, popupMenu.menu)
            popupMenu.setOnMenuItemClickListener(onItemClick)
            popupMenu.show()
            return popupMenu
        }

        /**
         * One menu entry per text, in list order; the listener reads the entry's title.
         */
        fun showMenuWithItems(view: View, items: List<String?>, onItemClick: PopupMenu.OnMenuItemClickListener): PopupMenu {
            val popupMenu = PopupMenu(view.context, view)
            items.forEach { popupMenu.menu.add(it) }
            popupMenu.setOnMenuItemClickListener(onItemClick)
            popupMenu.show()
            return popupMenu
        }

        /**
         * Entries with a check box each, checked as the map says; the listener reads the title.
         */
        fun showCheckableMenu(view: View, states: Map<String, Boolean>, onItemClick: PopupMenu.OnMenuItemClickListener): PopupMenu {
            val popupMenu = PopupMenu(view.context, view)
            states.forEach { (title, checked) ->
                popupMenu.menu.add(title).apply {
                    isCheckable = true
                    isChecked = checked
                }
            }
            popupMenu.setOnMenuItemClickListener(onItemClick)
            popupMenu.show()
            return popupMenu
        }

        /**
         * A list of SelectableMenuItem rows under the anchor. A click on a clickable row hands its
         * title and the popup to onItemSelected, which decides when to dismiss.
         */
        fun showSelectionPopup(
            items: List<SelectableMenuItem>,
            anchor: View,
            onItemSelected: (String, PopupWindow) -> Unit
        ): PopupWindow {
            val context = anchor.context
            val recyclerView = RecyclerView(context)
            recyclerView.layoutManager = LinearLayoutManager(context)
            val popupWindow = PopupWindow(recyclerView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            val adapter = GroupAdapter<GroupieViewHolder>()
            adapter.update(items.map { SelectableMenuItemBinder(it, popupWindow, onItemSelected) })
            recyclerView.adapter = adapter
            popupWindow.setBackgroundDrawable(ColorDrawable(Color.WHITE))
            popupWindow.isOutsideTouchable = true
            popupWindow.showAsDropDown(anchor)
            return popupWindow
        }

        /**
         * Inflates layoutRes into a popup under the anchor; setup gets the popup before it shows.
         */
        fun showPopupWindow(
            anchor: View,
            @LayoutRes layoutRes: Int,
            focusable: Boolean = true,
            outsideTouchable: Boolean = true,
            gravity: Int,
            setup: (PopupWindow) -> Unit
        ): PopupWindow {
            val contentView = LayoutInflater.from(anchor.context).inflate(layoutRes, null)
            val popupWindow = PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, focusable)
            popupWindow.isOutsideTouchable = outsideTouchable
            popupWindow.setBackgroundDrawable(ColorDrawable(Color.WHITE))
            setup(popupWindow)
            popupWindow.showAsDropDown(anchor, 0, 0, gravity)
            return popupWindow
        }
    }
}

/**
 * The popup factory as a Kotlin object (Popups.INSTANCE from Java).
 */
object Popups : PopupUtils.PopupFactory()
