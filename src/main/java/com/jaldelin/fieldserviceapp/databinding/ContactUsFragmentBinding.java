/*
 * Gives typed access to the contact-us screen's views: a feedback text box, a feedback-type
 * spinner with its title and arrow, a file picker button with the list of picked files, and a send
 * button. The view model lives in mViewModel, which ContactUsFragmentBindingImpl fills through
 * setViewModel and reads when it binds the feedback text.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldelin.fieldserviceapp.contactus.ContactUsViewModel;

public abstract class ContactUsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final EditText contactUsFeedbackEt;

  @NonNull
  public final Spinner feedbackSpinner;

  @NonNull
  public final TextView feedbackTitle;

  @NonNull
  public final TextView spinnerArrow;

  @NonNull
  public final Button pickFilesButton;

  @NonNull
  public final RecyclerView pickedFilesList;

  @NonNull
  public final Button sendButton;

  protected ContactUsViewModel mViewModel;

  /**
   * The feedback EditText arrives as feedbackEdit and is stored as contactUsFeedbackEt.
   */
  protected ContactUsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText feedbackEdit, Spinner feedbackSpinner, TextView feedbackTitle, TextView spinnerArrow,
      Button pickFilesButton, RecyclerView pickedFilesList, Button sendButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactUsFeedbackEt = feedbackEdit;
    this.feedbackSpinner = feedbackSpinner;
    this.feedbackTitle = feedbackTitle;
    this.spinnerArrow = spinnerArrow;
    this.pickFilesButton = pickFilesButton;
    this.pickedFilesList = pickedFilesList;
    this.sendButton = sendButton;
  }
}
