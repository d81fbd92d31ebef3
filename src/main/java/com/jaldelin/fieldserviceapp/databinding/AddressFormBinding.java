package com.jaldelin.fieldserviceapp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.jaldelin.fieldserviceapp.custom.CustomAutoCompleteTextView;

import app.part.model.Part2;

/**
 * Base for an address form bound to a Part2, with a separate editable switch.
 */
public abstract class AddressFormBinding extends ViewDataBinding {

  public final ConstraintLayout constraintRoot;
  public final Group groupFields;
  public final Guideline startGuideline;
  public final Guideline endGuideline;
  public final CustomAutoCompleteTextView streetInput;
  public final CustomAutoCompleteTextView cityInput;
  public final TextView zipLabel;
  public final TextView streetLabel;
  public final TextView cityLabel;
  public final TextView countryLabel;
  public final TextView stateLabel;
  public final TextView nameLabel;
  public final TextView phoneLabel;
  public final TextView emailLabel;
  public final TextView noteLabel;
  public final TextView errorLabel;
  public final TextView hintLabel;
  public final TextView helperLabel;
  public final ConstraintLayout formContainer;
  public final TextView footerText;
  public final View divider;
  protected Part2 viewModel;
  /**
   * Boxed, so it may be null as well as true or false.
   */
  protected Boolean isEditable;

  /**
   * Many TextView arguments come in a row, so an ordering mistake still compiles and binds the
   * wrong label.
   */
  protected AddressFormBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout constraintRoot, Group groupFields, Guideline startGuideline, Guideline endGuideline, CustomAutoCompleteTextView streetInput, CustomAutoCompleteTextView cityInput, TextView zipLabel, TextView streetLabel, TextView cityLabel, TextView countryLabel, TextView stateLabel, TextView nameLabel, TextView phoneLabel, TextView emailLabel, TextView noteLabel, TextView errorLabel, TextView hintLabel, TextView helperLabel, ConstraintLayout formContainer, TextView footerText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintRoot = constraintRoot;
    this.groupFields = groupFields;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.streetInput = streetInput;
    this.cityInput = cityInput;
    this.zipLabel = zipLabel;
    this.streetLabel = streetLabel;
    this.cityLabel = cityLabel;
    this.countryLabel = countryLabel;
    this.stateLabel = stateLabel;
    this.nameLabel = nameLabel;
    this.phoneLabel = phoneLabel;
    this.emailLabel = emailLabel;
    this.noteLabel = noteLabel;
    this.errorLabel = errorLabel;
    this.hintLabel = hintLabel;
    this.helperLabel = helperLabel;
    this.formContainer = formContainer;
    this.footerText = footerText;
    this.divider = divider;
  }

  /**
   * Takes a Boolean, so implementations must handle null.
   */
  public abstract void setIsEditable(Boolean isEditable);

  public abstract void setViewModel(Part2 viewModel);
}
