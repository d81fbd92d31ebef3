/*
 * A Groupie list row for one attached file. It binds the file's Uri into the layout, and when the
 * image is tapped it passes itself to the delete callback, so the owner removes exactly this item.
 */
package com.jaldelin.fieldserviceapp.contactus;

import android.net.Uri;
import android.view.View;

import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.databinding.AttachmentBaseBinding;
import com.xwray.groupie.databinding.BindableItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AttachmentItem extends BindableItem<AttachmentBaseBinding> {
    private final Uri uri;
    private final Function1<AttachmentItem, Unit> onDeleteListener;

    public AttachmentItem(Uri item, Function1<? super AttachmentItem, Unit> onDeleteListener) {
        super();

        this.uri = item;
        // The wildcard-typed function is narrowed so that invoke can receive this item.
        this.onDeleteListener = (Function1<AttachmentItem, Unit>) onDeleteListener;
    }

    public final Uri getUri() {
        return uri;
    }

    @Override
    public void bind(AttachmentBaseBinding viewBinding, int position) {
        viewBinding.setImageUri(uri);
        // Tapping the image itself triggers deletion. The listener is set again on every bind,
        // replacing the one left on a reused view.
        viewBinding.imageAttachment.setOnClickListener(view -> AttachmentItem.onDeleteClick(this, view));
    }

    @Override
    public int getLayout() {
        return R.layout.item_contact_us;
    }

    private static final void onDeleteClick(AttachmentItem attachmentItem, View it) {
        attachmentItem.onDeleteListener.invoke(attachmentItem);
    }
}
