/*
 * A Groupie list row that binds one van stock part to a checkbox layout and reports each
 * checked-state change to a callback, along with the part's Spare and the new state. bind sets the
 * view model and wires two listeners. Tapping anywhere on the row toggles the checkbox. The
 * checkbox's change listener then fires the callback, so a row tap and a direct checkbox tap both
 * end in the same report.
 */
package com.jaldelin.fieldserviceapp.vanstock;

import android.view.View;
import android.widget.CompoundButton;

import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.databinding.HeaderIncludeBinding;
import com.jaldelin.fieldserviceapp.stock.VanStockPartViewModel;

import app.spare.Spare;

import com.xwray.groupie.Item;
import com.xwray.groupie.databinding.BindableItem;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function2;

public final class SelectablePartItem extends BindableItem<HeaderIncludeBinding> {
   private final VanStockPartViewModel item;
   /**
    * May be null, because the constructor does not check it; onCheckedChanged then skips the
    * report.
    */
   private final Function2<Spare, Boolean, Unit> onSelectionChanged;

   @Override
   public void bind(HeaderIncludeBinding vb, int position) {
      Intrinsics.checkNotNullParameter(vb, "viewBinding");
      vb.setViewModel(this.item);
      // A row click goes through toggle(), so the change reaches the checkbox's checked-change
      // listener just as a direct tap would.
      vb.getRoot().setOnClickListener(view -> toggleOnClick(vb, view));

      SelectablePartItem partItem = this;
      vb.checkBox.setOnCheckedChangeListener((button, isChecked) -> onCheckedChanged(partItem, button, isChecked));
   }

   @Override
   public int getLayout() {
      return R.layout.item_van_stock_selectable_part;
   }

   @Override
   public boolean isSameAs(Item<?> other)
   {
      // Identity for Groupie diffing: returns true only when the other item is a
      // VanStockElementItem whose part number equals this one's. Any other item type, or a null
      // item, gives false.
      boolean isElementItem = other instanceof VanStockElementItem;
      VanStockPartViewModel otherItem = null;
      VanStockElementItem elementItem;
      if (isElementItem) {
         elementItem = (VanStockElementItem)other;
      } else {
         elementItem = null;
      }

      if (elementItem != null) {
         otherItem = elementItem.getItem();
      }
      if (otherItem == null) {
         return false;
      } else {
         return Intrinsics.areEqual(this.item.getPartNumber(), otherItem.getPartNumber());
      }
   }

   public SelectablePartItem(VanStockPartViewModel item,
                             Function2<? super Spare, ? super Boolean, Unit> onSelectionChanged) {
      Intrinsics.checkNotNullParameter(item, "item");
      this.item = item;
      // The wildcard-typed callback is cast to the fixed type stored in the field; no null check
      // is made here.
      this.onSelectionChanged = (Function2<Spare, Boolean, Unit>) onSelectionChanged;
   }

   private static final void toggleOnClick(HeaderIncludeBinding $viewBinding, View it) {
      Intrinsics.checkNotNullParameter($viewBinding, "$viewBinding");
      $viewBinding.checkBox.toggle();
   }

   private static final void onCheckedChanged(SelectablePartItem this$0, CompoundButton button, boolean isChecked) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      Function2<Spare, Boolean, Unit> listener = this$0.onSelectionChanged;
      if (listener != null) {
         listener.invoke(this$0.item.getPart(), isChecked);
      }
   }
}
