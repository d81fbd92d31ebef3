/*
 * Keeps the date picker's chosen date in the shared ArchiveViewModel rather than in its own state,
 * so the picker and every other holder of that shared model see one selection. initialize reads an
 * optional Calendar from the arguments bundle and, when one is present, writes it through
 * setPickedDate. getPickedDate returns the shared model's LiveData.
 */
package com.jaldelin.fieldserviceapp.home.archive;

import android.os.Bundle;

import androidx.lifecycle.LiveData;

import com.jaldelin.fieldserviceapp.injection2.BaseCoroutineViewModel;
import com.jaldelin.fieldserviceapp.home.archive2.ArchiveViewModel;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.Calendar;

import javax.inject.Inject;

public final class DatePickerViewModel extends BaseCoroutineViewModel {
	public static final DatePickerViewModelCompanion Companion = new DatePickerViewModelCompanion(null);
	private final ArchiveViewModel sharedViewModel;

	@Inject
	public DatePickerViewModel(ArchiveViewModel sharedViewModel) {
        super();
		this.sharedViewModel = sharedViewModel;
	}

	@Override
	public void initialize(Bundle bundle) {
		super.initialize(bundle);
		Object pickedDate;
		if (bundle == null) {
			pickedDate = null;
		} else {
			Object dateArg = bundle.getSerializable("PICKED_DATE_FROM_WEEK");
			// A missing key or a value of another type both become null, so a wrong argument
			// leaves the shared selection untouched instead of throwing a ClassCastException.
			pickedDate = ((dateArg instanceof Calendar) ? (Calendar) dateArg : null);
		}

		Calendar provided = (Calendar) pickedDate;
		if (provided != null) {
			this.setPickedDate(provided);
		}
	}

	public final void setPickedDate(Calendar date) {
		this.sharedViewModel.setSelectedDate(date);
	}

	public final LiveData<Calendar> getPickedDate() {
		return this.sharedViewModel.getSelectedDate();
	}

	public static final class DatePickerViewModelCompanion {
		private DatePickerViewModelCompanion() {
		}

		public DatePickerViewModelCompanion(DefaultConstructorMarker constructorMarker) {
			this();
		}
	}
}
