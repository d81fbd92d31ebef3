/*
 * Abstract data-binding holder for an info row: the constructor stores the button, text view and
 * divider it is handed, and a subclass implements setInfoItem to bind an InfoItem into them.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.jaldelin.applicationservice.database.rawjson.ticket.InfoItem;

public abstract class InfoItemBinding extends ViewDataBinding {

    public final ImageButton infoButton;
    public final TextView infoText;
    public final View infoDivider;

    /**
     * Holds the bound item for subclasses; nothing in this class assigns it, so it starts as null.
     */
    protected InfoItem infoItem;

    protected InfoItemBinding(Object bindingComponent, View root, int localFieldCount,
                              ImageButton infoButton,
                              TextView infoText,
                              View infoDivider) {

        super(bindingComponent, root, localFieldCount);

        this.infoButton = infoButton;
        this.infoText = infoText;
        this.infoDivider = infoDivider;
    }

    public abstract void setInfoItem(InfoItem infoItem);
}
