/*
 * Binds the contact-us layout to a ContactUsViewModel in both directions, for the feedback text
 * only. setViewModel and change callbacks set bits in mDirtyFlags and request a rebind.
 * executeBindings then snapshots the bits, reads viewModel.getFeedback(), registers that
 * ObservableField and copies its value into the EditText. Typing flows back through
 * feedbackInverseListener, which writes the EditText's text into the same field. The spinner,
 * arrow, buttons and picked-files list are only looked up by id and get no bound values here.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.contactus.ContactUsViewModel;

public class ContactUsFragmentBindingImpl extends ContactUsFragmentBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // These ids fill slots 2 to 7 of the array from mapBindings. Slot 0 is the root and slot 1 is
    // the tagged feedback EditText, which makes eight slots in all.
    sViewsWithIds.put(R.id.contact_us_fragment_spinner_arrow_iv, 2);
    sViewsWithIds.put(R.id.contact_us_feedback_spinner, 3);
    sViewsWithIds.put(R.id.contact_us_feedback_tv, 4);
    sViewsWithIds.put(R.id.contact_us_pick_files_btn, 5);
    sViewsWithIds.put(R.id.contact_us_send_btn, 6);
    sViewsWithIds.put(R.id.contact_us_picked_files_rv, 7);
  }

  // views
  @NonNull
  private final NestedScrollView rootScrollView;

  // Inverse Binding Event Handlers
  private InverseBindingListener feedbackInverseListener = new InverseBindingListener() {
      @Override
      public void onChange() {
          // Inverse of viewModel.Feedback.get()
          //         is viewModel.Feedback.set((java.lang.String) callbackArg_0)
          java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(contactUsFeedbackEt);
          com.jaldelin.fieldserviceapp.contactus.ContactUsViewModel viewModel = mViewModel;
          boolean viewModelJavaLangObjectNull = false;
          ObservableField<java.lang.String> viewModelFeedback = null;
          boolean viewModelFeedbackJavaLangObjectNull = false;



          // Text typed while the view model or its feedback field is null is dropped.
          viewModelJavaLangObjectNull = (viewModel) != (null);
          if (viewModelJavaLangObjectNull) {


              viewModelFeedback = viewModel.getFeedback();

              viewModelFeedbackJavaLangObjectNull = (viewModelFeedback) != (null);
              if (viewModelFeedbackJavaLangObjectNull) {




                  viewModelFeedback.set(((java.lang.String) (callbackArg_0)));
              }
          }
      }
  };

  public ContactUsFragmentBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ContactUsFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Two observed fields: local id 0 is the view model and local id 1 is its feedback
    // ObservableField, matching the cases in onFieldChange.
    super(bindingComponent, root, 2
        , (android.widget.EditText) bindings[1]
        , (android.widget.Spinner) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.Button) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (android.widget.Button) bindings[6]
        );
    this.contactUsFeedbackEt.setTag(null);
    this.rootScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
    this.rootScrollView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 is the full-bind bit. It passes the 0x7 mask in executeBindings, and it alone
        // decides when the text watcher is attached.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
        if (15 == variableId) {
            setViewModel((ContactUsViewModel) variable);
        }
        else {
            variableSet = false;
        }
    return variableSet;
  }

  public void setViewModel(@Nullable ContactUsViewModel ViewModel) {
    // Moves the change listener to the new view model; passing null just drops the old
    // registration.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(15);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((ContactUsViewModel) object, fieldId);
      case 1 :
        return onChangeFeedback((ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(ContactUsViewModel ViewModel, int fieldId) {
    // fieldId 0 is a whole-object change. Single-property notifications return false and cause no
    // rebind.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeFeedback(ObservableField<java.lang.String> Feedback, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing the flags under the lock means a change that arrives mid-pass sets a
    // new bit and gets its own pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ObservableField<java.lang.String> viewModelFeedback = null;
    java.lang.String intermediateBase = null;
    com.jaldelin.fieldserviceapp.contactus.ContactUsViewModel viewModel = mViewModel;
    // Example: setViewModel sets 0x1, and 0x1 & 0x7 is nonzero. The feedback field is therefore
    // fetched, re-registered under local id 1 in place of any earlier one, and its value is
    // written to the EditText.
    if ((dirtyFlags & 0x7L) != 0) {

        if (viewModel != null) {
            // read viewModel.Feedback
            viewModelFeedback = viewModel.getFeedback();
        }
        else {
            viewModelFeedback = null;
        }
        updateRegistration(1, viewModelFeedback);

        if (viewModelFeedback != null) {
            // read viewModel.Feedback.get()
            intermediateBase = viewModelFeedback.get();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {
        // A null view model or field clears the text. When the text already matches, the adapter
        // leaves the view alone, which ends the loop of typing, field update and rebind.
        TextViewBindingAdapter.setText(this.contactUsFeedbackEt, intermediateBase);
    }
    if ((dirtyFlags & 0x4L) != 0) {
        // The watcher is added only on bit 0x4, so it is attached on the first pass and after
        // invalidateAll, not on every value change.
        TextViewBindingAdapter.setTextWatcher(this.contactUsFeedbackEt, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, feedbackInverseListener);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): viewModel.Feedback
      flag 2 (0x4L): null
    flag mapping end*/
}
