/*
 * Static helpers that build and immediately show platform AlertDialogs in the app's dialog styles.
 * Each shorter overload fills in defaults (title, button labels, callbacks) and delegates to a
 * fuller variant. Button clicks go to private static handlers: callback buttons invoke the
 * caller's Kotlin Function0, null-checked where the parameter is nullable, while plain OK and No
 * buttons dismiss the dialog if it is still showing. The two reminder helpers instead construct
 * custom dialog subclasses, make them non-cancelable, restyle their window to sit at the bottom
 * without dimming, then show them. Most helpers return the shown dialog; showInfoDialog,
 * showResourceDialog and showMessageDialog return nothing.
 */
package com.jaldelin.fieldserviceapp.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.jaldelin.fieldserviceapp.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class Dialogs {
	/**
	 * Private constructor, since the class only offers static helpers.
	 */
	private Dialogs() {
	}

	/**
	 * OK runs onPositiveButtonClick and No only dismisses. onDismissListener runs on every
	 * dismissal, so it also fires after either button as well as on back press or an outside
	 * touch.
	 */
	@NonNull
	public static AlertDialog showActionDialog(@NonNull Context context, @StringRes int titleId,@StringRes int messageId,
			@NonNull Function0<Unit> onPositiveButtonClick,
			@NonNull Function0<Unit> onDismissListener) {
		return new AlertDialog.Builder(context, R.style.FSAAlertDialogStyle).setTitle(titleId).setMessage(messageId).setPositiveButton(
				android.R.string.ok, (dialogInterface, whichButton) -> onPositiveClicked(onPositiveButtonClick, dialogInterface, whichButton)).setNegativeButton(
				android.R.string.no, (dialogInterface, whichButton) -> onActionNegativeClicked(dialogInterface, whichButton)).setOnDismissListener(
				dialogInterface -> onDismissListener.invoke()).show();
	}

	// Dismissing does nothing by default.
	@NonNull
	public static AlertDialog showActionDialog(@NonNull Context context, @StringRes int titleId, @StringRes int messageId,
			@NonNull Function0<Unit> onPositiveButtonClick) {
		// Delegates with the shared NoOpAction singleton rather than a new lambda per call.
		return showActionDialog(context, titleId, messageId, onPositiveButtonClick, NoOpAction.instance);
	}

	/**
	 * For example, showActionDialog(ctx, msg, cb) becomes showActionDialog(ctx,
	 * alert_dialog_title_question, msg, cb, NoOpAction.instance).
	 */
	@NonNull
	public static AlertDialog showActionDialog(@NonNull Context context, @StringRes int messageId,
			@NonNull Function0<Unit> onPositiveButtonClick) {
		return showActionDialog(context, R.string.alert_dialog_title_question, messageId, onPositiveButtonClick);
	}

	/**
	 * Constructs a ReminderFriendlyDialog directly instead of going through a Builder. Because
	 * setCancelable(false) is applied, back press and outside touches do not close it; it closes
	 * only through the cancel() calls in its own click handlers.
	 */
	@NonNull
	public static AlertDialog showReminderFriendlyDialog(final Context context,
			@NonNull Function0<Unit> onConfirmListener) {
		AlertDialog dialog = new ReminderFriendlyDialog(context, R.style.FsaDialog, onConfirmListener);

		dialog.setCancelable(false);

		// applyDialogStyle returns the same instance, so alertDialog and dialog are one object,
		// and the window is styled before show().
		AlertDialog alertDialog = applyDialogStyle(dialog);

		alertDialog.show();

		return dialog;
	}

	/**
	 * Same steps as showReminderFriendlyDialog, but with a ReminderPriorityDialog.
	 */
	@NonNull
	public static AlertDialog showReminderPriorityDialog(
			final Context context, @NonNull Function0<Unit> onConfirmListener) {
		AlertDialog dialog = new ReminderPriorityDialog(context, R.style.FsaDialog, onConfirmListener);

		dialog.setCancelable(false);

		AlertDialog alertDialog = applyDialogStyle(dialog);

		alertDialog.show();

		return dialog;
	}

	/**
	 * Non-cancelable, with a single OK button that dismisses the dialog and runs nothing else.
	 */
	@NonNull
	public static AlertDialog showOkDialog(
			@NonNull Context context, @StringRes int titleId, @StringRes int messageId) {
		AlertDialog dialog = new AlertDialog.Builder(context, R.style.FSAAlertDialogStyle).setTitle(titleId).setMessage(messageId).setPositiveButton(
				android.R.string.ok, (dialogInterface, whichButton) -> onOkClicked(dialogInterface, whichButton)).setCancelable(false).show();

		return dialog;
	}

	/**
	 * Falls back to the alert_dialog_title resource as the title.
	 */
	@NonNull
	public static AlertDialog showOkDialog(@NonNull Context context, @StringRes int messageId) {
		return showOkDialog(context, R.string.alert_dialog_title, messageId);
	}

	/**
	 * The positive label comes from positiveBtnTextId, and its callback may be null, in which case
	 * the click just closes the dialog. A No button is added only when withoutNegativeButton is
	 * false.
	 */
	@NonNull
	public static AlertDialog showOptionalDialog(
			@NonNull Context context,
			@StringRes int titleId, @StringRes int messageId, @StringRes int positiveBtnTextId,
			boolean withoutNegativeButton, @Nullable Function0<Unit> onPositiveButtonClick) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.FSAAlertDialogStyle).setTitle(titleId).setMessage(
				messageId).setCancelable(
				false).setPositiveButton(positiveBtnTextId, (dialogInterface, whichButton) -> {
			onOptionalPositiveClicked(onPositiveButtonClick, dialogInterface, whichButton);
		});

		if (!withoutNegativeButton) {
			builder.setNegativeButton(
					android.R.string.no, (dialogInterface, whichButton) -> onOptionalNegativeClicked(dialogInterface, whichButton));
		}

		// show() creates the dialog from the builder and displays it in one step.
		return builder.show();
	}

	@NonNull
	public static AlertDialog showOptionalDialog(
			@NonNull Context context,
			@StringRes int titleId, @StringRes int messageId, @StringRes int positiveBtnTextId,
			boolean withoutNegativeButton) {
		return showOptionalDialog(context, titleId, messageId, positiveBtnTextId, withoutNegativeButton, null);
	}

	@NonNull
	public static AlertDialog showOptionalDialog(
			@NonNull Context context,
			@StringRes int titleId, @StringRes int messageId, @StringRes int positiveBtnTextId) {
		return showOptionalDialog(context, titleId, messageId, positiveBtnTextId, false);
	}

	@NonNull
	public static AlertDialog showOptionalDialog(
			@NonNull Context context, @StringRes int titleId, @StringRes int messageId) {
		return showOptionalDialog(context, titleId, messageId, R.string.ok);
	}

	/**
	 * Fully defaulted chain. For example, showOptionalDialog(ctx, msg) resolves to title
	 * alert_dialog_title, label R.string.ok, a No button present and a null callback.
	 */
	@NonNull
	public static AlertDialog showOptionalDialog(@NonNull Context context, @StringRes int messageId) {
		return showOptionalDialog(context, R.string.alert_dialog_title, messageId);
	}

	/**
	 * Takes already resolved strings rather than resource ids. Each button calls its callback only
	 * if that callback is non-null, and back press or an outside touch cannot cancel the dialog.
	 */
	@NonNull
	public static AlertDialog showTextDialog(
			@NonNull Context context,
			@NonNull String title,
			@NonNull String message,
			@NonNull String positiveBtnTextId,
			@NonNull String negativeBtnTextId,
			@Nullable Function0<Unit> onPositiveButtonClick,
			@Nullable Function0<Unit> onNegativeButtonClick) {
		return new AlertDialog.Builder(context, R.style.FSAAlertDialogStyle).setTitle(title).setMessage(message).setCancelable(
				false).setPositiveButton(positiveBtnTextId, (dialogInterface, whichButton) -> {
			onTextPositiveClicked(onPositiveButtonClick, dialogInterface, whichButton);
		}).setNegativeButton(negativeBtnTextId, (dialogInterface, whichButton) -> {
			onTextNegativeClicked(onNegativeButtonClick, dialogInterface, whichButton);
		}).show();
	}

	/**
	 * Behaves like showOkDialog but returns nothing.
	 */
	public static void showInfoDialog(
			@NonNull Context context, @StringRes int titleId, @StringRes int messageId) {
		new AlertDialog.Builder(context, R.style.FSAAlertDialogStyle).setTitle(titleId).setMessage(
				messageId).setPositiveButton(
				android.R.string.ok, (dialogInterface, whichButton) -> onInfoOkClicked(dialogInterface, whichButton)).setCancelable(false).show();
	}

	/**
	 * Resolves all four string resources with getString before delegating, so an invalid id fails
	 * before any dialog is built.
	 */
	public static void showResourceDialog(
			@NonNull Context context,
			@StringRes int titleId,
			@StringRes int messageId,
			@StringRes int positiveBtnTextId,
			@StringRes int negativeBtnTextId,
			@Nullable Function0<Unit> onPositiveButtonClick,
			@Nullable Function0<Unit> onNegativeButtonClick) {
		String title = context.getString(titleId);
		String message = context.getString(messageId);
		String positiveText = context.getString(positiveBtnTextId);
		String negativeText = context.getString(negativeBtnTextId);

		showTextDialog(
				context, title, message, positiveText, negativeText, onPositiveButtonClick,
				onNegativeButtonClick);
	}

	public static void showResourceDialog(
			@NonNull Context context,
			@StringRes int titleId,
			@StringRes int messageId,
			@StringRes int positiveBtnTextId,
			@StringRes int negativeBtnTextId,
			@Nullable Function0<Unit> onPositiveButtonClick) {
		showResourceDialog(context, titleId, messageId, positiveBtnTextId, negativeBtnTextId, onPositiveButtonClick, null);
	}

	public static void showResourceDialog(
			@NonNull Context context,
			@StringRes int titleId,
			@StringRes int messageId,
			@StringRes int positiveBtnTextId,
			@StringRes int negativeBtnTextId) {
		showResourceDialog(context, titleId, messageId, positiveBtnTextId, negativeBtnTextId, null);
	}

	public static void showResourceDialog(
			@NonNull Context context,
			@StringRes int titleId,
			@StringRes int messageId,
			@StringRes int positiveBtnTextId) {
		showResourceDialog(context, titleId, messageId, positiveBtnTextId, R.string.alert_dialog_no_button);
	}

	public static void showResourceDialog(
			@NonNull Context context, @StringRes int titleId, @StringRes int messageId) {
		showResourceDialog(context, titleId, messageId, R.string.alert_dialog_yes_button);
	}

	/**
	 * For example, showResourceDialog(ctx, msg) resolves to title alert_dialog_title, positive
	 * alert_dialog_yes_button, negative alert_dialog_no_button and null callbacks, so both buttons
	 * only close the dialog.
	 */
	public static void showResourceDialog(@NonNull Context context, @StringRes int messageId) {
		showResourceDialog(context, R.string.alert_dialog_title, messageId);
	}

	/**
	 * The title comes from a resource, but the message is a runtime string.
	 */
	public static void showMessageDialog(
			@NonNull Context context, @StringRes int titleId, @NonNull String message) {
		new AlertDialog.Builder(context, R.style.FSAAlertDialogStyle).setTitle(titleId).setMessage(
				message).setPositiveButton(
				android.R.string.ok, (dialogInterface, whichButton) -> onMessageOkClicked(dialogInterface, whichButton)).setCancelable(false).show();
	}

	/**
	 * Sets the complete dialog style
	 * @param dialog the dialog
	 * @return the same dialog with applied style
	 */
	private static AlertDialog applyDialogStyle(final AlertDialog dialog) {
		Window w = dialog.getWindow();

		// getWindow can return null; styling is then skipped and the dialog keeps its theme
		// defaults.
		if (w != null) {
			// Anchored to the bottom, full width, content height, with a transparent background
			// and no dimming of the screen behind.
			w.setGravity(Gravity.BOTTOM);
			w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			w.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			w.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			w.setWindowAnimations(R.style.DialogAnimation);
		}

		return dialog;
	}

	/**
	 * Dismisses only while the dialog is showing, so a call on an already closed dialog does
	 * nothing.
	 */
	private static void dismissIfShowing(AlertDialog dialog) {
		if (dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	/**
	 * Runs the caller's action; the returned Unit is discarded by the void click listener lambda.
	 */
	@NonNull
	private static Unit onPositiveClicked(
			@NonNull Function0<Unit> onPositiveButtonClick, final DialogInterface dialogInterface,
			final int whichButton) {
		return onPositiveButtonClick.invoke();
	}

	/**
	 * Shares its shape with the other OK and No handlers: it casts only when the interface is an
	 * AlertDialog, ignores any other DialogInterface, and then dismisses if showing.
	 */
	private static void onInfoOkClicked(
			final DialogInterface dialogInterface,
			final int whichButton) {
		AlertDialog dialog = dialogInterface instanceof AlertDialog ? (AlertDialog) dialogInterface
				: null;
		if (dialog != null) {
			dismissIfShowing(dialog);
		}
	}

	private static void onMessageOkClicked(
			final DialogInterface dialogInterface,
			final int whichButton) {
		AlertDialog dialog = dialogInterface instanceof AlertDialog ? (AlertDialog) dialogInterface
				: null;
		if (dialog != null) {
			dismissIfShowing(dialog);
		}
	}

	@Nullable
	private static Unit onTextPositiveClicked(
			@Nullable Function0<Unit> onPositiveButtonClick, final DialogInterface dialogInterface,
			final int whichButton) {
		// A null callback yields null and has no other effect.
		return onPositiveButtonClick != null ? onPositiveButtonClick.invoke() : null;
	}

	@Nullable
	private static Unit onOptionalPositiveClicked(
			@Nullable Function0<Unit> onPositiveButtonClick, final DialogInterface dialogInterface,
			final int whichButton) {
		return onPositiveButtonClick != null ? onPositiveButtonClick.invoke() : null;
	}

	@Nullable
	private static Unit onTextNegativeClicked(
			@Nullable Function0<Unit> onNegativeButtonClick, final DialogInterface dialogInterface,
			final int whichButton) {
		// Runs the negative callback only when one was given; otherwise the click just lets the
		// dialog close.
		return onNegativeButtonClick != null ? onNegativeButtonClick.invoke() : null;
	}

	private static void onActionNegativeClicked(
			final DialogInterface dialogInterface, final int whichButton) {
		AlertDialog dialog = dialogInterface instanceof AlertDialog ? (AlertDialog) dialogInterface
				: null;
		if (dialog != null) {
			dismissIfShowing(dialog);
		}
	}

	private static void onOkClicked(
			final DialogInterface dialogInterface, final int whichButton) {
		AlertDialog dialog = dialogInterface instanceof AlertDialog ? (AlertDialog) dialogInterface
				: null;
		if (dialog != null) {
			dismissIfShowing(dialog);
		}
	}

	private static void onOptionalNegativeClicked(
			final DialogInterface dialogInterface,
			final int whichButton) {
		AlertDialog dialog = dialogInterface instanceof AlertDialog ? (AlertDialog) dialogInterface
				: null;
		if (dialog != null) {
			dismissIfShowing(dialog);
		}
	}
}
