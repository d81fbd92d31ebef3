/*
 * Custom AlertDialog that inflates part_reminder_friendly_dialog, binds it with
 * PartReminderDialogBinding and installs it as the dialog's view. Clicking the message text
 * cancels the dialog and then runs onConfirmListener, while clicking the title text only cancels.
 * The listener is fixed at construction.
 */
package com.jaldelin.fieldserviceapp.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.databinding.PartReminderDialogBinding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ReminderFriendlyDialog extends AlertDialog {
    @NotNull
    private final Function0<Unit> onConfirmListener;

    public ReminderFriendlyDialog(@NotNull Context context, int themeId, @NotNull Function0<Unit> onConfirmListener) {
        super(context, themeId);

        this.onConfirmListener = onConfirmListener;
    }

    /**
     * The listener runs after cancel() and only on this path, never on a plain cancel.
     */
    private static void onConfirmClicked(@NotNull ReminderFriendlyDialog dialog, View view) {
        dialog.cancel();
        dialog.onConfirmListener.invoke();
    }

    private static void onCancelClicked(@NotNull ReminderFriendlyDialog dialog, View view) {
        dialog.cancel();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        // Inflates with a null parent, so layout params on the XML root are not applied; the
        // binding wraps the inflated root.
        PartReminderDialogBinding binding = PartReminderDialogBinding.bind(
                LayoutInflater.from(this.getContext()).inflate(
                        R.layout.part_reminder_friendly_dialog, (ViewGroup)null));

        binding.messageText.setOnClickListener(view -> onConfirmClicked(this, view));
        binding.titleText.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        onCancelClicked(ReminderFriendlyDialog.this, view);
                    }
                });
        // super.onCreate builds the dialog content from the view set here, so setView has to come
        // first.
        this.setView(binding.getRoot());
        super.onCreate(savedInstanceState);
    }
}
