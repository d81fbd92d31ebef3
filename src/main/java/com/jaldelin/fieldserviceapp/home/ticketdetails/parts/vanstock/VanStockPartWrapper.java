/*
 * Wraps a Spare for display. It reads the article number, description and in-car location once, at
 * construction, into partNumber, name and sku. The wrapper is selectable only when a callback was
 * supplied, and invokeCallback hands the original Spare to that callback.
 */
package com.jaldelin.fieldserviceapp.home.ticketdetails.parts.vanstock;

import app.update.AppInfoModel;
import app.spare.Spare;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VanStockPartWrapper implements AppInfoModel {
  private final String partNumber;
  private final String name;
  private final String sku;
  private final Function1<? super Spare, Unit> onSelected;
  private final Spare model;

  public final String getPartNumber() {
    return this.partNumber;
  }

  public final boolean isSelectable() {
    // VanStockPartItem.isSameAs compares this value, so adding or dropping a callback changes row
    // identity.
    return this.onSelected != null;
  }

  public final String getName() {
    return this.name;
  }

  public final String getSku() {
    return this.sku;
  }

  /**
   * Does nothing for a non-selectable wrapper.
   */
  public final void invokeCallback() {
    Function1<? super Spare, Unit> callback = this.onSelected;
    if (callback != null) {
      callback.invoke(this.model);
    }

  }

  public VanStockPartWrapper(@NotNull Spare model, @Nullable Function1<? super Spare, Unit> onSelectedCallback) {
    super();
    this.model = model;
    this.onSelected = onSelectedCallback;
    this.partNumber = this.model.getArticleNr();
    this.name = this.model.getDescription();
    // sku holds the in-car location, not an article code.
    this.sku = this.model.getInCarLocation();
  }

  // Bit 2 of the mask means the callback was omitted
  public VanStockPartWrapper(Spare model, Function1 onSelectedCallback, int mask, DefaultConstructorMarker marker) {
    // For example, a mask of 2 discards the given callback and yields a non-selectable wrapper;
    // other bits have no effect.
    this(model, (mask & 2) != 0 ? null : onSelectedCallback);
  }
}
