/*
 * Stores the twenty-one views of a received-part row for a subclass, which receives a Part2 and an
 * editable flag through two abstract setters. The views come in one long constructor call and are
 * kept as given.
 */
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
 * Base for a received-part row bound to a Part2, with a separate editable switch.
 */
public abstract class ItemReceivedPartBinding extends ViewDataBinding {

  public final ConstraintLayout itemLayout;
  public final Group conditionGroup;
  public final Guideline startGuideline;
  public final Guideline endGuideline;
  public final CustomAutoCompleteTextView conditionSpinner;
  public final CustomAutoCompleteTextView defectSpinner;
  public final TextView caseIdText;
  public final TextView amountText;
  public final TextView partNumber;
  public final TextView articleTypeText;
  public final TextView partName;
  public final TextView entryId;
  public final TextView articleDescriptionText;
  public final TextView partRefText;
  public final TextView idText;
  public final TextView errorLabel;
  public final TextView usageLabel;
  public final TextView usageMissingText;
  public final ConstraintLayout formContainer;
  public final TextView usageCommentText;
  public final View divider;
  /**
   * Null until setViewModel is called.
   */
  protected Part2 viewModel;
  /**
   * Boxed, so it may be null as well as true or false.
   */
  protected Boolean isEditable;

  /**
   * Many TextView arguments come in a row, so an ordering mistake still compiles and binds the
   * wrong label.
   */
  protected ItemReceivedPartBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout itemLayout, Group conditionGroup, Guideline startGuideline, Guideline endGuideline, CustomAutoCompleteTextView usageInput, CustomAutoCompleteTextView commentInput, TextView caseIdText, TextView amountText, TextView articleNumberText, TextView articleTypeText, TextView articleNameText, TextView entryIdText, TextView articleDescriptionText, TextView partRefText, TextView idText, TextView errorLabel, TextView usageLabel, TextView usageMissingText, ConstraintLayout formContainer, TextView usageCommentText, View divider) {
    // _localFieldCount tells the base class how many observable slots the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLayout = itemLayout;
    this.conditionGroup = conditionGroup;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    // From here on, several parameter names differ from their field names: usageInput becomes
    // conditionSpinner, commentInput becomes defectSpinner, articleNumberText becomes partNumber,
    // articleNameText becomes partName and entryIdText becomes entryId. Code that reads the fields
    // must use the field names.
    this.conditionSpinner = usageInput;
    this.defectSpinner = commentInput;
    this.caseIdText = caseIdText;
    this.amountText = amountText;
    this.partNumber = articleNumberText;
    this.articleTypeText = articleTypeText;
    this.partName = articleNameText;
    this.entryId = entryIdText;
    this.articleDescriptionText = articleDescriptionText;
    this.partRefText = partRefText;
    this.idText = idText;
    this.errorLabel = errorLabel;
    this.usageLabel = usageLabel;
    this.usageMissingText = usageMissingText;
    this.formContainer = formContainer;
    this.usageCommentText = usageCommentText;
    this.divider = divider;
  }

  /**
   * Takes a Boolean, so implementations must handle null.
   */
  public abstract void setIsEditable(Boolean isEditable);

  public abstract void setViewModel(Part2 viewModel);
}
