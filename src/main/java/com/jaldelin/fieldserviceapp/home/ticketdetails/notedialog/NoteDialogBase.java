/*
 * Base class for the note dialogs. It ties a data-binding layout to TicketDetailsNoteViewModel,
 * configures the dialog window and forwards the view model's current note to the subclass.
 * onCreate sets a no-title style, onCreateView applies the view model's cancel-on-touch-outside
 * choice, onViewCreated removes the dimming behind the dialog, and setupView starts observing the
 * note LiveData. Each non-null note reaches the abstract bindNote, so a subclass only fills its
 * own views and click handlers.
 */
package com.jaldelin.fieldserviceapp.home.ticketdetails.notedialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.jaldelin.fieldserviceapp.injection.BaseDialogFragment;
import com.jaldelin.fieldserviceapp.home.ticketdetails.attachments.model.NoteItem;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class NoteDialogBase<B extends ViewDataBinding> extends BaseDialogFragment<B, TicketDetailsNoteViewModel> {
    public Map<Integer, View> viewCache = new LinkedHashMap();
    public static final Companion companion = new Companion((DefaultConstructorMarker)null);

    /**
     * Called on the main thread by the LiveData observer each time a non-null note arrives,
     * possibly more than once in the dialog's life, so implementations must cope with rebinding.
     */
    public abstract void bindNote(NoteItem noteItem);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View root = super.onCreateView(inflater, container, savedInstanceState);
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            // The null check skips this when there is no framework dialog; the view model must
            // already be set here because it is read directly.
            dialog.setCanceledOnTouchOutside(this.viewModel.getCancelOnTouchOutside());
        }
        return root;
    }


    @Override
    public void onViewCreated( View view,  Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Flag 2 is WindowManager.LayoutParams.FLAG_DIM_BEHIND, so the screen behind the
                // dialog is not darkened.
                window.clearFlags(2);
            }
        }
    }

    @Override
    public void setupView(View view) {
        super.setupView(view);
        LiveData noteLiveData = this.viewModel.getNoteItemLiveData();
        // Using the fragment as lifecycle owner ties the subscription to the fragment's lifecycle.
        // LiveData delivers its current value once the owner starts, so a note that is already set
        // gets bound without waiting for a new one.
        noteLiveData.observe(this, (Observer<? super NoteItem>) it -> dispatchNote(NoteDialogBase.this, (NoteItem)it));
    }

    private static final void dispatchNote(NoteDialogBase dialog, NoteItem it) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        // Null values are ignored, which leaves the previous binding in place.
        if (it != null) {
            dialog.bindNote(it);
        }

    }
    public NoteDialogBase() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 1 is DialogFragment.STYLE_NO_TITLE and theme 0 keeps the default theme; the style
        // has to be set in onCreate, before the dialog is built.
        this.setStyle(1, 0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    @Override
    public Class<TicketDetailsNoteViewModel> getViewModelClass() {
        return TicketDetailsNoteViewModel.class;
    }

    @Override
    protected int getVariableId() {
        return 81;
    }

    @Override
    public void clearViewCache() {
        this.viewCache.clear();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
