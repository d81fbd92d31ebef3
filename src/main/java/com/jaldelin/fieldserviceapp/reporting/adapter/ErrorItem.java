/*
 * Row that shows an error message string with no form field behind it, so no id is passed to the
 * superclass. Its text layout is precomputed, and two error rows count as the same content when
 * their messages are equal.
 */
package com.jaldelin.fieldserviceapp.reporting.adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.text.PrecomputedTextCompat;
import androidx.core.widget.TextViewCompat;

import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.ui.holder.ContainerViewHolder;
import com.jaldelin.fieldserviceapp.ui.holder.ViewHolderFactory;

import com.xwray.groupie.Item;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorItem extends ViewHolderFactory {

    private final String error;

    public ErrorItem(@NonNull String error) {
        super();

        this.error = error;
    }

    @Override
    public boolean hasSameContentAs(@Nullable Item other) {
        // Anything that is not an ErrorItem, including null, is different content.
        final ErrorItem item = other instanceof ErrorItem
                ? (ErrorItem) other
                : null;

        if (item == null) {
            return false;
        }

        if (!Intrinsics.areEqual(item.error, this.error)) {
            return false;
        }

        return true;
    }

    @Override
    public @LayoutRes int getLayout() {
        return R.layout.reporting_error_item;
    }

    /**
     * The text is measured with the view's own text metrics params; with a null executor
     * PrecomputedTextCompat runs the layout on its default background executor before the result
     * is applied to the view.
     */
    @Override
    public void bind(@NonNull ContainerViewHolder viewHolder, int position) {
        ((AppCompatTextView) viewHolder.getViewById(R.id.text))
                .setTextFuture(PrecomputedTextCompat
                        .getTextFuture(error, TextViewCompat.getTextMetricsParams(
                                (AppCompatTextView) viewHolder.getViewById(R.id.text)), null));
    }
}
