/*
 * Bottom control row of the report, a Groupie item rather than a field row. It shows or hides the
 * sign-off button and the add-file toolbar according to ReportControls. Clicks on those and on the
 * scroll-up button go to callbacks supplied by the caller, and nothing is stored by the row
 * itself.
 */
package com.jaldelin.fieldserviceapp.reporting.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.reporting.model.ReportControls;
import com.jaldelin.fieldserviceapp.util.BindingAdaptersKt;

import com.xwray.groupie.GroupieViewHolder;
import com.xwray.groupie.Item;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ControlsItem extends Item<GroupieViewHolder> {

    private final ReportControls reportControls;
    private final Function0<Unit> onSaveClick;
    private final Function1<View, Unit> onAddFileClick;
    private final Function0<Unit> onScrollUpClick;

    public ControlsItem(ReportControls reportControls,
                        @NonNull Function0<Unit> onSaveClick,
                        @NonNull Function1<? super View, Unit> onAddFileClick,
                        @NonNull Function0<Unit> onScrollUpClick) {
        super();

        // Kotlin's parameter checks make a null argument fail at construction instead of later
        // inside a click handler.
        Intrinsics.checkNotNullParameter(reportControls, "reportControls");
        Intrinsics.checkNotNullParameter(onSaveClick, "onSaveClick");
        Intrinsics.checkNotNullParameter(onAddFileClick, "onAddFileClick");
        Intrinsics.checkNotNullParameter(onScrollUpClick, "onScrollUpClick");

        this.reportControls = reportControls;
        this.onSaveClick = onSaveClick;
        // The wildcard lets a caller pass a callback that accepts any supertype of View; it is
        // only invoked with the clicked toolbar view.
        this.onAddFileClick = (Function1<View, Unit>) onAddFileClick;
        this.onScrollUpClick = onScrollUpClick;
    }

    @Override
    public @LayoutRes int getLayout() {
        return R.layout.reporting_controls_item;
    }

    @Override
    public void bind(@NonNull GroupieViewHolder viewHolder, int position) {
        final View view = viewHolder.itemView;
        // Read-only shows neither control; editable but not reporting shows sign-off only;
        // editable and reporting also shows the add-file toolbar and its label.
        final boolean showSignOff = !reportControls.isReadOnly();
        final boolean showAddButton = showSignOff && reportControls.isReporting();

        final Button signOff = view.findViewById(R.id.btn_reporting_sign_off);
        BindingAdaptersKt.setVisible(signOff, !reportControls.isReadOnly());

        final View toolbar = view.findViewById(R.id.bottom_toolbar);

        BindingAdaptersKt.setVisible(toolbar, showAddButton);

        final TextView tvAddFile = view.findViewById(R.id.tv_add_file);
        BindingAdaptersKt.setVisible(tvAddFile, showAddButton);

        // Hidden controls get a null listener so a recycled view does not keep a callback from an
        // earlier bind.
        if (showAddButton) {
            view.findViewById(R.id.bottom_toolbar).setOnClickListener(v -> onAddFileClick.invoke(v));
        } else {
            view.findViewById(R.id.bottom_toolbar).setOnClickListener(null);
        }

        if (showSignOff) {
            view.findViewById(R.id.btn_reporting_sign_off).setOnClickListener(v -> onSaveClick.invoke());
        } else {
            view.findViewById(R.id.btn_reporting_sign_off).setOnClickListener(null);
        }

        // Scroll-up is wired on every bind, whatever the report state.
        view.findViewById(R.id.btn_scroll_up).setOnClickListener(v -> onScrollUpClick.invoke());
    }

    @Override
    public boolean hasSameContentAs(@Nullable Item other) {
        // Any other item with the same layout counts as the same content, so a change in
        // ReportControls alone is not seen as a content change when lists are compared.
        return (other != null) && (other.getLayout() == getLayout());
    }
}
