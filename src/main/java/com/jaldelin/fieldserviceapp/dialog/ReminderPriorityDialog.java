/*
 * Custom AlertDialog that inflates part_reminder_priority_dialog, binds it with
 * PartReminderPriorityBinding and sets it as the dialog's view. Clicking the seePartsAction view
 * cancels the dialog and then runs onConfirmListener, while clicking the title text only cancels.
 * The listener is supplied once, at construction.
 */
package com.jaldelin.fieldserviceapp.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.databinding.PartReminderPriorityBinding;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ReminderPriorityDialog extends AlertDialog {

    @NonNull
    private final Function0<Unit> onConfirmListener;

    public ReminderPriorityDialog(@NonNull Context context, int themeId, @NonNull Function0<Unit> onConfirmListener) {
        super(context, themeId);

        this.onConfirmListener = onConfirmListener;
    }

    /**
     * Cancels before invoking the listener, so the confirm action runs only through this handler
     * and not on other cancels.
     */
    private static void onConfirmClicked(@NonNull ReminderPriorityDialog dialog, View view) {
        dialog.cancel();
        dialog.onConfirmListener.invoke();
    }

    private static void onCancelClicked(@NonNull ReminderPriorityDialog dialog, View view) {
        dialog.cancel();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        // A null parent means the XML root's layout params are ignored during inflation.
        PartReminderPriorityBinding binding = PartReminderPriorityBinding.bind(
                LayoutInflater.from(this.getContext()).inflate(
                        R.layout.part_reminder_priority_dialog, (ViewGroup)null));

        binding.seePartsAction.setOnClickListener(view -> onConfirmClicked(this, view));
        binding.titleText.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        onCancelClicked(ReminderPriorityDialog.this, view);
                    }
                });
        // The view must be set before super.onCreate, which installs the AlertDialog content using
        // it.
        this.setView(binding.getRoot());
        super.onCreate(savedInstanceState);
    }
}
