package com.jaldelin.fieldserviceapp.home.ticketdetails.notedialog;

import android.view.View;
import android.widget.EditText;

import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.injection.AppComponent;
import com.jaldelin.fieldserviceapp.databinding.PartInputBinding;
import com.jaldelin.fieldserviceapp.home.ticketdetails.attachments.model.NoteItem;

import app.ticket.UploadStatus;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Dialog for a single text note. Its buttons branch on getUploading().get().
 */
public final class TextNoteDialog extends NoteDialogBase<PartInputBinding> {
    public Map<Integer, View> viewCache = new LinkedHashMap();

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_ticket_details_text_note;
    }

    @Override
    public void bindNote(NoteItem noteItem) {
        Intrinsics.checkNotNullParameter(noteItem, "noteItem");
        ((PartInputBinding)this.binding).inputField.setText(noteItem.getContent());
        // An empty note opens directly in edit mode
        this.viewModel.getUploading().set(noteItem.getContent().length() == 0);
        // Precondition: the note content is non-null, since its length is read above.
        PartInputBinding noteBinding = this.binding;
        noteBinding.inputField.setText(noteItem.getContent());
        noteBinding.secondActionButton.setOnClickListener(
                it -> toggleEdit(noteItem, TextNoteDialog.this, noteBinding, it)
        );
        noteBinding.clearButton.setOnClickListener(
                it -> deleteNote(TextNoteDialog.this, noteItem, it)
        );
        noteBinding.actionButton.setOnClickListener(
                it -> submitNote(TextNoteDialog.this, noteBinding, noteItem, it)
        );
        // Runs last because updateButtons reads getUploading().get(), which was set above.
        updateButtons(noteItem.getState());
    }

    @Override
    public void inject(AppComponent component) {
        if (component != null) {
            // With no component supplied, nothing is injected.
            component.injectTicketDetailsActivity(this);
        }

    }

    // The clear button is only shown for new notes outside of edit mode
    private void updateButtons(UploadStatus status) {
        byte visibility;
        switch(status) {
            case NEW:
                // 0 is View.VISIBLE.
                visibility =0;
                break;
             default:
                // 4 is View.INVISIBLE, so the button keeps its layout space.
                visibility = 4;
        }

        ((PartInputBinding)this.binding).clearButton.setVisibility(!this.viewModel.getUploading().get() ? visibility : 4);
        ((PartInputBinding)this.binding).secondActionButton.setVisibility(0);
        ((PartInputBinding)this.binding).actionButton.setVisibility(0);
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

    private static final void toggleEdit(NoteItem noteItem, TextNoteDialog dialog, PartInputBinding noteBinding, View it) {
        Intrinsics.checkNotNullParameter(noteItem, "$noteItem");
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        // A note with id 0 closes the dialog, but the toggle below still runs.
        if (noteItem.getNoteId() == 0L) {
            dialog.dismiss();
        }

        // The value is flipped through h(!editing), and the branch uses the value from before the
        // flip.
        boolean editing = dialog.viewModel.getUploading().get();
        dialog.viewModel.getUploading().set(!editing);
        // When it was true, the field is reset to the stored content and typed changes are
        // dropped.
        if (editing) {
            ((PartInputBinding)noteBinding).inputField.setText(noteItem.getContent());
        } else {
            EditText inputField = ((PartInputBinding)noteBinding).inputField;
            // The cursor goes after the last character. For example, a length of 5 sets the
            // selection to position 5.
            inputField.setSelection(inputField.length());
            ((PartInputBinding)noteBinding).actionButton.setVisibility(0);
        }

    }

    private static final void deleteNote(TextNoteDialog dialog, NoteItem noteItem, View it) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        Intrinsics.checkNotNullParameter(noteItem, "$noteItem");
        dialog.viewModel.uploadTextNote(noteItem);
        dialog.dismiss();
    }

    private static final void submitNote(TextNoteDialog dialog, PartInputBinding noteBinding, NoteItem noteItem, View it) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        Intrinsics.checkNotNullParameter(noteItem, "$noteItem");
        // When true, h(false) is called and the field text is saved under the note's id. Otherwise
        // the note is deleted. The dialog closes in both cases.
        if (dialog.viewModel.getUploading().get()) {
            dialog.viewModel.getUploading().set(false);
            String text = String.valueOf(((PartInputBinding)noteBinding).inputField.getText());
            dialog.viewModel.addOrUpdateTextNote(noteItem.getNoteId(), text);
        } else {
            dialog.viewModel.deleteNote(noteItem);
        }

        dialog.dismiss();
    }

    public TextNoteDialog() {
    }
}
