/*
 * Exposes an attachment row's name text and image view, plus a bindable Uri for the image that a
 * subclass stores and renders when setImageUri is called.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class AttachmentBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView attachmentNameText;
    @NonNull
    public final ImageView imageAttachment;
    @Bindable
    protected Uri mImageUri;

    protected AttachmentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView attachmentNameText, ImageView imageAttachment) {
        super(_bindingComponent, _root, _localFieldCount);
        this.attachmentNameText = attachmentNameText;
        this.imageAttachment = imageAttachment;
    }

    /**
     * The subclass implements this setter, and it accepts null, as its annotation states.
     */
    public abstract void setImageUri(@Nullable Uri imageUri);
}
