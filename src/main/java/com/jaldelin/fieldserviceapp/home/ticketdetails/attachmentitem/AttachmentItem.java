/*
 * Shows one NoteItem as a row in a Groupie list through a data-bound layout, and forwards taps on
 * the row to an optional callback. isSameAs identifies a row by its note id alone, while equals
 * and hashCode compare timestamp, state and filename. A row that keeps its id but changes one of
 * those three fields therefore counts as the same row with new content. bind puts the note on the
 * binding and sets a root click listener that routes through handleClick to the callback.
 */
package com.jaldelin.fieldserviceapp.home.ticketdetails.attachmentitem;

import android.view.View;

import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.databinding.AttachmentNoteItemBindingBase;
import com.jaldelin.fieldserviceapp.home.ticketdetails.attachments.model.NoteItem;

import com.xwray.groupie.Item;
import com.xwray.groupie.databinding.BindableItem;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class AttachmentItem extends BindableItem<AttachmentNoteItemBindingBase> {

    private final NoteItem item;
    /**
     * Unlike item, this is never passed to Intrinsics.checkNotNullParameter, and handleClick allows it to be null.
     */
    private final Function1<NoteItem, Unit> onItemClick;

    public AttachmentItem(NoteItem item, Function1<? super NoteItem, Unit> onItemClick) {
        super();
        Intrinsics.checkNotNullParameter(item, "item");

        this.item = item;
        this.onItemClick = (Function1<NoteItem, Unit>) onItemClick;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        // Requires the exact same class; a null other gives a null class here, so the method
        // returns false.
        if (!Intrinsics.areEqual(AttachmentItem.class, other == null ? null : other.getClass())) {
            return false;
        }

        AttachmentItem otherItem = other instanceof AttachmentItem ? (AttachmentItem) other : null;
        NoteItem otherModel = otherItem == null ? null : otherItem.item;

        if (otherModel == null) {
            return false;
        }

        // The note id is not compared here, so two rows with equal timestamp, state and filename
        // are equal even when their ids differ.
        return this.item.getTimestamp() == otherModel.getTimestamp() &&
                this.item.getState() == otherModel.getState() &&
                Intrinsics.areEqual(this.item.getFilename(), otherModel == null ? null : otherModel.getFilename());
    }

    /**
     * Passes this row's note to the stored callback; when the callback is null a tap does nothing.
     */
    private static void handleClick(AttachmentItem item, View view) {
        final Function1<NoteItem, Unit> onItemClick = item.onItemClick;
        if (onItemClick != null)
            onItemClick.invoke(item.item);
    }

    @Override
    public int hashCode() {
        // Hashes the same three values that equals compares, so rows that are equal always get
        // equal hashes.
        return Objects.hash(item.getTimestamp(), item.getState(), item.getFilename());
    }

    @Override
    public boolean isSameAs(Item<?> item) {
        AttachmentItem otherItem = item instanceof AttachmentItem ? (AttachmentItem) item : null;
        NoteItem otherModel = otherItem == null ? null : otherItem.item;

        if (otherModel == null) {
            return false;
        }

        // Row identity is the note id alone, and an item of any other type yields false above.
        return this.item.getNoteId() == otherModel.getNoteId();
    }

    @Override
    public void bind(AttachmentNoteItemBindingBase viewBinding, int position) {
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");

        viewBinding.setItem(item);
        // setOnClickListener replaces whatever listener an earlier bind left on a reused root
        // view, so a tap always reports the note bound last.
        viewBinding.getRoot().setOnClickListener(view -> handleClick(this, view));
    }

    @Override
    public int getLayout() {
        return R.layout.item_attachment;
    }
}
