/*
 * Groupie data-binding row for one van-stock part. bind hands the wrapper to the layout binding.
 * isSameAs lets the adapter decide whether two items are the same row by comparing selectability,
 * sku, part number and name.
 */
package com.jaldelin.fieldserviceapp.home.ticketdetails.parts.vanstock;

import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.databinding.VanStockPartBinding;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VanStockPartItem extends com.xwray.groupie.databinding.BindableItem<VanStockPartBinding> {
  private final VanStockPartWrapper part;

  @Override
  public boolean isSameAs(@Nullable com.xwray.groupie.Item<?> dataBindingItem) {
    // Null, or any item that is not a VanStockPartItem, is never the same. Fields are compared
    // null-safely. For example, two items wrapping the same Spare, one with a callback and one
    // without, count as different rows because isSelectable differs.
    VanStockPartWrapper model = dataBindingItem instanceof VanStockPartItem ? ((VanStockPartItem)dataBindingItem).part : null;
    if (model == null) {
      return false;
    } else if (this.part.isSelectable() != model.isSelectable()) {
      return false;
    } else if (!Intrinsics.areEqual(this.part.getSku(), model.getSku())) {
      return false;
    } else if (!Intrinsics.areEqual(this.part.getPartNumber(), model.getPartNumber())) {
      return false;
    } else {
      return Intrinsics.areEqual(this.part.getName(), model.getName());
    }
  }

  @Override
  public void bind(@NotNull VanStockPartBinding viewBinding, int position) {
    viewBinding.setVanStockPart(this.part);
  }

  @Override
  public int getLayout() {
    return R.layout.item_van_stock_part;
  }

  public VanStockPartItem(@NotNull VanStockPartWrapper vanStockPart) {
    super();
    this.part = vanStockPart;
  }
}
