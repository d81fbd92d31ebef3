/*
 * Turns a SelectableMenuItem into a Groupie data-binding row inflated from item_custom_menu.
 * Binding hands the item to the layout as its callback variable. It also wires the text view so a
 * click forwards the item's title and the owning popup to onItemSelected, but only when the item
 * is clickable.
 */
package com.jaldelin.fieldserviceapp.custom.menu;

import android.view.View;
import android.widget.PopupWindow;

import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.databinding.PresenterTextBinding;

import com.xwray.groupie.databinding.BindableItem;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class SelectableMenuItemBinder extends BindableItem<PresenterTextBinding> {
	private final SelectableMenuItem item;
	private final PopupWindow popupWindow;
	/**
	 * Receives the tapped item's title and the popup that shows the menu.
	 */
	private final Function2<? super String, ? super PopupWindow, Unit> onItemSelected;

	public SelectableMenuItemBinder(
			SelectableMenuItem item,
			PopupWindow popupWindow,
			Function2<? super String, ? super PopupWindow, Unit> onItemSelected) {
		super();
		this.item = item;
		this.popupWindow = popupWindow;
		this.onItemSelected = onItemSelected;
	}

	@Override
	public void bind(PresenterTextBinding viewBinding, int position) {
		viewBinding.setCallback(this.item);

		viewBinding.textView.setOnClickListener(view -> handleItemClick(this, view));
	}

	@Override
	public int getLayout() {
		return R.layout.item_custom_menu;
	}

	/**
	 * A click on a non-clickable item is swallowed silently. The popup is passed to the callback
	 * as is, and nothing here dismisses it.
	 */
	private static void handleItemClick(SelectableMenuItemBinder binder, View view) {
		if (binder.item.isClickable()) {
			binder.onItemSelected.invoke(binder.item.getTitle(), binder.popupWindow);
		}
	}
}
