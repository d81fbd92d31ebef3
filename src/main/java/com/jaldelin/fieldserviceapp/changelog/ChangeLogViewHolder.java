/*
 * Holds a row view and looks up its R.id.text TextView once at creation, so binding a position
 * only has to set that view's text.
 */
package com.jaldelin.fieldserviceapp.changelog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldelin.fieldserviceapp.R;

public final class ChangeLogViewHolder extends RecyclerView.ViewHolder {
    private final TextView titleView;

    public ChangeLogViewHolder(View view) {
        super(view);

        TextView text = view.findViewById(R.id.text);
        this.titleView = text;
    }

    public final TextView getTitleView() {
        return this.titleView;
    }
}
