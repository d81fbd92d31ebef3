package com.jaldelin.fieldserviceapp.util.validation;

import android.content.Context;
import android.widget.AutoCompleteTextView;
import android.widget.Toast;

import com.jaldelin.fieldserviceapp.R;

import app.core.util.MiscUtilsKt;

import kotlin.jvm.internal.StringCompanionObject;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * A simple validator that matches the entered value against a list of accepted values.
 */
public final class ListValidator implements AutoCompleteTextView.Validator {
	
	private final List<String> validValues;
	private final Context context;
	
	/**
	 * Creates a new validator.
	 *
	 * @param context context used to show the invalid value message
	 * @param validValues list of valid (accepted) values
	 */
	public ListValidator(final Context context, final List<String> validValues) {
		super();
		
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(validValues, "validValues");
		
		this.context = context;
		// The list is kept by reference, so later changes to it change which entries are accepted.
		this.validValues = validValues;
	}
	
	/**
	 * Shows a message about the invalid value, invalid values are not auto corrected.
	 *
	 * @param invalidText The text to fix.
	 * @return empty charsequence
	 */
	@Override
	public CharSequence fixText(final CharSequence invalidText) {
		Intrinsics.checkNotNullParameter(invalidText, "invalidText");
		
		// Shown once for each failed validation, with the rejected text as the format argument.
		Toast.makeText(context, context.getString(R.string.invalid_autocomplete_value, invalidText), Toast.LENGTH_LONG).show();
		// The returned value replaces the invalid entry in the field, so the entry is dropped
		// rather than corrected.
		return MiscUtilsKt.empty(StringCompanionObject.INSTANCE);
	}
	
	/**
	 * Checks if the given text is present in the list of valid values.
	 *
	 * @param text The text to validate.
	 * @return {@code true} if the value has been found in the list of valid values
	 */
	@Override
	public boolean isValid(final CharSequence text) {
		Intrinsics.checkNotNullParameter(text, "text");
		// An exact, case-sensitive equals match on the string form. An empty list accepts nothing.
		return validValues.contains(text.toString());
	}
}
