/*
 * Dialog that shows one part's details and lets the user undo its received state. Setup observes
 * the view model's part LiveData for the view's lifecycle. Each update rewrites the description
 * label and shows the undo button unless the part's local status is SentToEngineer. Pressing undo
 * swaps the button for a progress bar, starts undoReceivedPart, and dismisses the dialog when that
 * job completes. The view cache is cleared when the view is destroyed.
 */
package com.jaldelin.fieldserviceapp.home.parts;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.databinding.PartDetailsDialogBinding;
import com.jaldelin.fieldserviceapp.home.parts.management.PartDetailsViewModel;
import com.jaldelin.fieldserviceapp.injection.dialog.DialogComponent;
import com.jaldelin.fieldserviceapp.injection.BaseDialogFragment;
import com.jaldelin.fieldserviceapp.util.BindingAdaptersKt;

import app.part.model.EngineerStatus;
import app.part.model.Part2;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

public final class PartDetailsDialog extends BaseDialogFragment<PartDetailsDialogBinding, PartDetailsViewModel> {
	public static final Companion Companion = new Companion(null);
	// Cache of views looked up by id
	public Map<Integer, View> viewCache = new LinkedHashMap<>();

	@Override
	protected int getLayoutId() {
		return R.layout.dialog_part_details;
	}

	@Override
	protected int getVariableId() {
		return 50;
	}

	@Override
	public Class<PartDetailsViewModel> getViewModelClass() {
		return PartDetailsViewModel.class;
	}

	@Override
	public void setupView(View view) {
		super.setupView(view);
		((PartDetailsViewModel)this.viewModel).getPartDetailsLiveData().observe(this.getViewLifecycleOwner(), (part)->{
			PartDetailsDialog.onPartChanged(this, part);
		});
		this.setupUndoButton();
	}

	private final void setupUndoButton() {
		((PartDetailsDialogBinding)this.binding).buttonUndoPart.setOnClickListener((v)->{
			PartDetailsDialog.onUndoClick(this, v);
		});
	}

	private static final void onUndoClick(PartDetailsDialog this$0, View it) {
		AppCompatButton undoButton = ((PartDetailsDialogBinding)this$0.binding).buttonUndoPart;
		// The button is hidden and the progress bar shown before the job starts, and neither is
		// restored here because the dialog closes when the job ends.
		BindingAdaptersKt.setVisible((View)undoButton, false);
		ProgressBar progressBar = ((PartDetailsDialogBinding)this$0.binding).progressBar;
		BindingAdaptersKt.setVisible((View)progressBar, true);

		// Closes the dialog once the undo job has finished
		final class DismissOnCompletion extends Lambda implements Function1 {
			DismissOnCompletion() {
				super(1);
			}

			@Override
			public Object invoke(Object p1) {
				this.invoke((Throwable)p1);
				return Unit.INSTANCE;
			}

			/**
			 * Runs on any completion, including failure or cancellation, since the cause is
			 * ignored; the dialog closes in every case.
			 */
			public final void invoke(Throwable cause) {
				this$0.dismiss();
			}
		}
		this$0.viewModel.undoReceivedPart().invokeOnCompletion(new DismissOnCompletion());
	}

	private static final void onPartChanged(PartDetailsDialog this$0, Part2 part) {
		if (part != null) {
			String description = PartStatusChecks.buildDescription(part);
			TextView descriptionView = ((PartDetailsDialogBinding)this$0.binding).label13;
			boolean hasDescription;
			// An empty description hides the label: for example "" gives visibility 8 (View.GONE),
			// and any text gives 0 (View.VISIBLE).
			if (description.length() > 0) {
				hasDescription = true;
			} else {
				hasDescription = false;
			}

			int visibility;
			if (hasDescription) {
				visibility = 0;
			} else {
				visibility = 8;
			}

			descriptionView.setVisibility(visibility);
			((PartDetailsDialogBinding)this$0.binding).label13.setText((CharSequence)PartStatusChecks.buildDescription(part));
			AppCompatButton undoButton = ((PartDetailsDialogBinding)this$0.binding).buttonUndoPart;
			boolean canUndo = true;
			// Undo stays visible for every other status; only SentToEngineer hides it.
			if (part.getLocalStatus() == EngineerStatus.SentToEngineer) {
				canUndo = false;
			}

			BindingAdaptersKt.setVisible((View)undoButton, canUndo);
		}

	}

	@Override
	public void clearViewCache() {
		viewCache.clear();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		this.clearViewCache();
	}

	@Override
	public void inject(DialogComponent appComponent) {
		if (appComponent != null) {
			appComponent.injectHomeListFragment(this);
		}
	}

	public static final class Companion {
		private Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}
}
