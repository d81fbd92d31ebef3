/*
 * Dialog that lets the user pick an unconfirmed reason and mark a part as not received. Setup
 * fills the category spinner with the label of every UnconfirmedReason, and each selection hands
 * the chosen label string to the view model's setReason. The primary button only dismisses. The
 * secondary button calls markPartAsNotReceived on the view model before dismissing, so the reason
 * must already have been set through the spinner. The view cache is cleared whenever the view is
 * destroyed.
 */
package com.jaldelin.fieldserviceapp.home.parts;

import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.databinding.SpinnerActionsBinding;
import com.jaldelin.fieldserviceapp.injection.dialog.DialogComponent;
import com.jaldelin.fieldserviceapp.injection.BaseDialogFragment;
import com.jaldelin.fieldserviceapp.util.PhoneUtilsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class NotConfirmedPartDialog extends BaseDialogFragment<SpinnerActionsBinding, NotConfirmedPartViewModel> {

	public static final Companion Companion = new Companion(null);
	// Cache of views looked up by id
	public Map<Integer, View> viewCache = new LinkedHashMap<>();

	@Override
	protected int getLayoutId() {
		return R.layout.dialog_not_confirmed_part;
	}

	@Override
	protected int getVariableId() {
		return 43;
	}

	@Override
	public Class<NotConfirmedPartViewModel> getViewModelClass() {
		return NotConfirmedPartViewModel.class;
	}

	@Override
	public void setupView(View view) {
		super.setupView(view);
		this.setupSpinner();
		((SpinnerActionsBinding)this.binding).primaryButton.setOnClickListener((v)->{
			NotConfirmedPartDialog.onCancelClick(this, v);
		});
		((SpinnerActionsBinding)this.binding).secondaryButton.setOnClickListener((v)->{
			NotConfirmedPartDialog.onConfirmClick(this, v);
		});
	}

	private static final void onCancelClick(NotConfirmedPartDialog this$0, View it) {
		this$0.dismiss();
	}

	/**
	 * The call takes no arguments; the reason this dialog supplies is the one the spinner listener
	 * last stored with setReason.
	 */
	private static final void onConfirmClick(NotConfirmedPartDialog this$0, View it) {
		((NotConfirmedPartViewModel)this$0.viewModel).markPartAsNotReceived();
		this$0.dismiss();
	}

	private final void setupSpinner() {
		final Spinner spinner = ((SpinnerActionsBinding)this.binding).categorySpinner;
		if (spinner.getContext() != null) {
			// values() includes Undefined, so the list starts with its blank label, and index 0
			// selected below is that blank entry rather than a real reason.
			UnconfirmedReason[] reasons = UnconfirmedReason.values();
			Collection labels = (Collection)(new ArrayList(reasons.length));

			for (UnconfirmedReason reason : reasons) {
				labels.add(reason.getLabel());
			}

			ArrayAdapter adapter = new ArrayAdapter(spinner.getContext(), android.R.layout.simple_spinner_dropdown_item, (List)labels);
			spinner.setAdapter(adapter);
			spinner.setSelection(0);
			spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
					if (parent != null) {
						Adapter spinnerAdapter = parent.getAdapter();
						if (spinnerAdapter != null) {
							Object item = spinnerAdapter.getItem(position);
							// The adapter holds the String labels, so the cast normally succeeds;
							// a non-String item is ignored and leaves the stored reason unchanged.
							String reason = item instanceof String ? (String) item : null;
							if (reason == null) {
								return;
							} else {
								((NotConfirmedPartViewModel) viewModel).setReason(reason);
							}
						}
					}
				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {
					app.core.util.TimeUtils.getUnit();
				}
			});
		}
	}

	@Override
	public void clearViewCache() {
		viewCache.clear();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The cache is emptied after the base teardown so no View from the destroyed layout stays
		// referenced.
		this.clearViewCache();
	}

	@Override
	public void inject(DialogComponent appComponent) {
		// A null component skips injection silently, leaving the injected members unset.
		if (appComponent != null) {
			appComponent.injectHomeFragment(this);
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
