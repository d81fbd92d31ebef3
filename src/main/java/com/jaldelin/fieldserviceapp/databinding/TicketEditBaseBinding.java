/*
 * Holds the views of a ticket edit form built on a ConstraintLayout: name and description inputs,
 * a close button and a two-button RadioGroup. It also holds three CustomAutoCompleteTextViews, two
 * TextInputLayouts, guidelines, a group, a divider and many label and value TextViews. A subclass
 * looks the views up and passes them in the constructor's fixed parameter order. This class only
 * stores them as final fields and keeps a PartViewModel in mViewModel for the subclass to set.
 * Nothing here observes a field or writes to a view.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jaldelin.fieldserviceapp.custom.CustomAutoCompleteTextView;
import com.jaldelin.fieldserviceapp.home.parts.PartViewModel;

public abstract class TicketEditBaseBinding extends ViewDataBinding {
    public final ImageButton buttonTicketDescriptionClose;

    public final ConstraintLayout container;

    public final TextInputEditText editTextTicketDescription;

    public final TextInputEditText editTextTicketName;

    /**
     * A ConstraintLayout Group, so setting its visibility applies to every view it references at
     * once.
     */
    public final Group groupDescription;

    /**
     * Guidelines only position other views and draw nothing themselves.
     */
    public final Guideline guideStart;

    public final Guideline guidelineEnd;

    public final AppCompatRadioButton radioButtonFirst;

    public final AppCompatRadioButton radioButtonSecond;

    public final RadioGroup radioGroupTicketDescriptionLoan;

    public final CustomAutoCompleteTextView spinnerTicketTypesCity;

    public final CustomAutoCompleteTextView spinnerTicketTypesCountry;

    public final CustomAutoCompleteTextView spinnerTicketTypesName;

    public final TextInputLayout textInputLayoutTicketTypesAddress;

    public final TextInputLayout textInputLayoutTicketTypesName;

    public final TextView textViewTicketTypesSpareTitle;

    public final TextView textViewTicketTypesSpareTitleAddress;

    public final TextView textViewTicketTypesSpareTitleCity;

    public final TextView textViewTicketTypesSpareTitleCountry;

    public final TextView textViewTicketTypesSpareTitleDescription;

    public final TextView textViewTicketTypesSpareTitleDetails;

    public final TextView textViewTicketTypesSpareTitleDetailsSub;

    public final TextView textViewTicketTypesSpareTitleName;

    public final TextView textViewTicketTypesSpareValueAddress;

    public final TextView textViewTicketTypesSpareValueCity;

    public final TextView textViewTicketTypesSpareValueCountry;

    public final TextView textViewTicketTypesSpareValueName;

    public final TextView labelEight;

    public final TextView labelNine;

    public final TextView labelTen;

    public final View topDivider;

    /**
     * Not read in this class; the subclass decides what to bind from it.
     */
    protected PartViewModel mViewModel;

    protected TicketEditBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageButton imageButton, ConstraintLayout constraintLayout,
            TextInputEditText textInputEditText, TextInputEditText textInputEditText2, Group group,
            Guideline guideline, Guideline guideline2, AppCompatRadioButton appCompatRadioButton,
            AppCompatRadioButton appCompatRadioButton2, RadioGroup radioGroup,
            CustomAutoCompleteTextView customAutoCompleteTextView,
            CustomAutoCompleteTextView customAutoCompleteTextView2,
            CustomAutoCompleteTextView customAutoCompleteTextView3,
            TextInputLayout textInputLayout,
            TextInputLayout textInputLayout2, TextView textViewTicketTypesSpare,
            TextView textViewTicketTypesSpare2, TextView textViewTicketTypesSpare3,
            TextView textViewTicketTypesSpare4,
            TextView textViewTicketTypesSpare5, TextView textViewTicketTypesSpare6,
            TextView textViewTicketTypesSpare7, TextView textViewTicketTypesSpare8,
            TextView textViewTicketTypesSpare9,
            TextView textViewTicketTypesSpare10, TextView textViewTicketTypesSpare11,
            TextView textViewTicketTypesSpare12, TextView textViewTicketTypesSpare13,
            TextView textViewTicketTypesSpare14,
            TextView textViewTicketTypesSpare15, View view) {
        // _localFieldCount is the number of observables the subclass may register.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonTicketDescriptionClose = imageButton;
        this.container = constraintLayout;
        // The first TextInputEditText parameter becomes the description field and the second the
        // name field.
        this.editTextTicketDescription = textInputEditText;
        this.editTextTicketName = textInputEditText2;
        this.groupDescription = group;
        this.guideStart = guideline;
        this.guidelineEnd = guideline2;
        this.radioButtonFirst = appCompatRadioButton;
        this.radioButtonSecond = appCompatRadioButton2;
        this.radioGroupTicketDescriptionLoan = radioGroup;
        // The three CustomAutoCompleteTextView parameters become city, country and name in that
        // order. The two TextInputLayouts become address, then name.
        this.spinnerTicketTypesCity = customAutoCompleteTextView;
        this.spinnerTicketTypesCountry = customAutoCompleteTextView2;
        this.spinnerTicketTypesName = customAutoCompleteTextView3;
        this.textInputLayoutTicketTypesAddress = textInputLayout;
        this.textInputLayoutTicketTypesName = textInputLayout2;
        // The fifteen TextView parameters fill, in order, the eight title labels (plain, address,
        // city, country, description, details, details sub, name). Next come the four value labels
        // (address, city, country, name), then labelEight, labelNine and labelTen. A caller that
        // swaps two arguments of the same type compiles but shows text in the wrong view.
        this.textViewTicketTypesSpareTitle = textViewTicketTypesSpare;
        this.textViewTicketTypesSpareTitleAddress = textViewTicketTypesSpare2;
        this.textViewTicketTypesSpareTitleCity = textViewTicketTypesSpare3;
        this.textViewTicketTypesSpareTitleCountry = textViewTicketTypesSpare4;
        this.textViewTicketTypesSpareTitleDescription = textViewTicketTypesSpare5;
        this.textViewTicketTypesSpareTitleDetails = textViewTicketTypesSpare6;
        this.textViewTicketTypesSpareTitleDetailsSub = textViewTicketTypesSpare7;
        this.textViewTicketTypesSpareTitleName = textViewTicketTypesSpare8;
        this.textViewTicketTypesSpareValueAddress = textViewTicketTypesSpare9;
        this.textViewTicketTypesSpareValueCity = textViewTicketTypesSpare10;
        this.textViewTicketTypesSpareValueCountry = textViewTicketTypesSpare11;
        this.textViewTicketTypesSpareValueName = textViewTicketTypesSpare12;
        this.labelEight = textViewTicketTypesSpare13;
        this.labelNine = textViewTicketTypesSpare14;
        this.labelTen = textViewTicketTypesSpare15;
        // The last parameter, a plain View, becomes topDivider.
        this.topDivider = view;
    }
}
