package com.jaldelin.fieldserviceapp.home.ticketdetails.notedialog;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.injection.AppComponent;
import com.jaldelin.fieldserviceapp.databinding.NoteDialogBaseBinding;
import com.jaldelin.fieldserviceapp.home.ticketdetails.attachments.model.NoteItem;
import com.jaldelin.fieldserviceapp.home.ticketdetails.attachments.model.NoteType;
import com.jaldelin.fieldserviceapp.util.BindingAdaptersKt;

import app.ticket.UploadStatus;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Dialog for image and file notes. Image notes are previewed inline; other files get a tap-to-open
 * text that starts an external viewer.
 */
public final class FileNoteDialog extends NoteDialogBase<NoteDialogBaseBinding> {
    public Map<Integer, View> viewCache = new LinkedHashMap();
    public static final Companion companion = new Companion((DefaultConstructorMarker)null);

    @Override
    public void bindNote( NoteItem noteItem) {
        Intrinsics.checkNotNullParameter(noteItem, "noteItem");
        // Image notes treat the note's content as a local file path. That path is shown in the
        // image view together with the synchronizing drawable.
        if (noteItem.getType() == NoteType.ImageNote) {
            ImageView imageView = ((NoteDialogBaseBinding)this.binding).dialogNoteImage;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.dialogNoteImage");
            BindingAdaptersKt.setVisible(imageView, true);
            imageView = ((NoteDialogBaseBinding)this.binding).dialogNoteImage;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.dialogNoteImage");
            String path = noteItem.getContent();
            Drawable drawable = this.getResources().getDrawable(R.drawable.synchronizing_rotate_anim_vector, this.requireContext().getTheme());
            Intrinsics.checkNotNullExpressionValue(drawable, "resources.getDrawable(R.…, requireContext().theme)");
            BindingAdaptersKt.setImagePath(imageView, path, drawable);
        } else {
            ((NoteDialogBaseBinding)this.binding).dialogNoteImage.setVisibility(4);
            // Other note types hide the preview with INVISIBLE (4), so the image keeps its layout
            // space.
            TextView openFileText = ((NoteDialogBaseBinding)this.binding).tvClickToOpenFile;
            Intrinsics.checkNotNullExpressionValue(openFileText, "binding.tvClickToOpenFile");
            BindingAdaptersKt.setVisible(openFileText, true);
            ((NoteDialogBaseBinding)this.binding).tvClickToOpenFile.setOnClickListener(
                it -> openAttachment(FileNoteDialog.this, noteItem, it)
            );
        }

        // Button visibility depends on the upload state, so it is recomputed on every bind.
        updateStatus(noteItem.getState());
        ((NoteDialogBaseBinding)this.binding).dialogFileNoteFilename.setText(noteItem.getFilename());
        ((NoteDialogBaseBinding)this.binding).dialogNoteSaveBtn.setOnClickListener(
            it -> deleteNote(FileNoteDialog.this, noteItem, it)
        );
        ((NoteDialogBaseBinding)this.binding).dialogNoteActionBtn.setOnClickListener(
            it -> resendNote(FileNoteDialog.this, noteItem, it)
        );
        ((NoteDialogBaseBinding)this.binding).dialogNoteImage.setOnClickListener(
            it -> dismissDialog(FileNoteDialog.this, it)
        );
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_ticket_details_file_note;
    }

    @Override
    public void inject(AppComponent component) {
        // With no component supplied, nothing is injected.
        if (component != null) {
            component.injectTicketDetailsPresenter(this);
        }

    }

    // Hides the save button while the note is queued or already transmitted
    private void updateStatus(UploadStatus status) {
        byte visibility;
        switch(status) {
            case ENQUEUED:
            case TRANSMITTED:
                // 8 is View.GONE, so the hidden save button takes no space.
                visibility = 8;
                break;
            default:
                // 0 is View.VISIBLE. The action button below is visible in every state.
                visibility = 0;
        }

        ((NoteDialogBaseBinding)this.binding).dialogNoteSaveBtn.setVisibility(visibility);
        ((NoteDialogBaseBinding)this.binding).dialogNoteActionBtn.setVisibility(0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    @Override
    public void clearViewCache() {
        this.viewCache.clear();
    }

    /**
     * The note content is used as a file path. FileProvider throws IllegalArgumentException when
     * the file is not under a path configured for this authority, and the authority string has to
     * match the provider declared in the manifest.
     */
    private static final void openAttachment(FileNoteDialog dialog, NoteItem noteItem, View it) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        Intrinsics.checkNotNullParameter(noteItem, "$noteItem");
        Context context = dialog.requireContext();
        try {
            Uri uri = FileProvider.getUriForFile(context, "com.jaldelin.fieldserviceapp.provider", new File(noteItem.getContent()));
            context.grantUriPermission(context.getPackageName(), uri, 1);
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(uri);
            // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, so the receiving app can read the content
            // URI.
            intent.setFlags(1);
            context.startActivity(intent);
        } catch (IllegalArgumentException e) {
            // Reached when the file cannot be mapped to a provider URI.
            Toast.makeText(context, context.getString(R.string.file_cannot_be_opened_warning_message), Toast.LENGTH_LONG).show();
        } catch (ActivityNotFoundException e) {
            // Reached when no installed app handles ACTION_VIEW for this URI.
            Toast.makeText(context, context.getString(R.string.app_not_found_warning_message), Toast.LENGTH_LONG).show();
        }

    }

    private static final void deleteNote(FileNoteDialog dialog, NoteItem noteItem, View it) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        Intrinsics.checkNotNullParameter(noteItem, "$noteItem");
        dialog.viewModel.uploadAttachment(noteItem);
        dialog.dismiss();
    }

    private static final void resendNote(FileNoteDialog dialog, NoteItem noteItem, View it) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        Intrinsics.checkNotNullParameter(noteItem, "$noteItem");
        dialog.viewModel.removeNote(noteItem);
        dialog.dismiss();
    }

    private static final void dismissDialog(FileNoteDialog dialog, View it) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.dismiss();
    }

    public FileNoteDialog() {
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
