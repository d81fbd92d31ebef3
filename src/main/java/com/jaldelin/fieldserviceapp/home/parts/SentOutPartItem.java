/*
 * Groupie list row that binds one sent-out part to item_sent_out_part and reports taps on its
 * details layout to a callback. Row identity for diffing comes from isSameAs, which compares parts
 * with isSamePart. equals and hashCode compare through PartStatusChecks helpers instead.
 */
package com.jaldelin.fieldserviceapp.home.parts;

import android.view.View;

import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.databinding.PartDetailsBinding;
import com.xwray.groupie.Item;
import com.xwray.groupie.databinding.BindableItem;

import app.part.model.Part2;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SentOutPartItem extends BindableItem<PartDetailsBinding> {
	private final Part2 model;
	private final Function1<Part2, Unit> onPartConfirmedCallback;

	public SentOutPartItem(Part2 model, Function1<? super Part2, Unit> onPartConfirmedCallback) {
		this.model = model;
		this.onPartConfirmedCallback = (Function1<Part2, Unit>) onPartConfirmedCallback;
	}

	public final Part2 getModel() {
		return this.model;
	}

	@Override
	public int getLayout() {
		return R.layout.item_sent_out_part;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else {
			Class otherType;
			if (other == null) {
				otherType = null;
			} else {
				otherType = other.getClass();
			}
			// Only another SentOutPartItem passes; after this check null is ruled out and the cast
			// below always succeeds.
			if (!Intrinsics.areEqual(SentOutPartItem.class, otherType)) {
				return false;
			} else {
				SentOutPartItem otherItem = other instanceof SentOutPartItem ? (SentOutPartItem)other : null;
				Part2 otherModel;
				if (otherItem == null) {
					otherModel = null;
				} else {
					otherModel = otherItem.model;
				}

				if (otherModel == null) {
					return false;
				} else {
					return PartStatusChecks.isSameAs(this.model, otherModel);
				}
			}
		}
	}

	@Override
	public int hashCode() {
		// Hashes the value array that PartStatusChecks builds for the model, so a change to any of
		// those values changes the hash.
		return Arrays.hashCode(PartStatusChecks.toValueArray(this.model));
	}

	@Override
	public boolean isSameAs(Item<?> other) {
		SentOutPartItem otherItem;
		if (other instanceof SentOutPartItem) {
			otherItem = (SentOutPartItem)other;
		} else {
			otherItem = null;
		}

		Part2 otherModel;
		if (otherItem == null) {
			otherModel = null;
		} else {
			otherModel = otherItem.model;
		}

		// An item of any other type, or a null item, is never treated as the same row.
		if (otherModel == null) {
			return false;
		} else {
			return this.model.isSamePart(otherModel);
		}
	}

	@Override
	public void bind(PartDetailsBinding viewBinding, int position) {
		viewBinding.setPartDetails(this.getModel());
		viewBinding.detailsLayout.setOnClickListener((v)->{
			SentOutPartItem.onItemClick(this,v);
		});
	}

	private static final void onItemClick(SentOutPartItem this$0, View it) {
		// Passes the bound part reference itself to the callback given at construction.
		this$0.onPartConfirmedCallback.invoke(this$0.model);
	}

}
