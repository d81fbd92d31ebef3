/*
 * Drives the signature screen from a SignatureViewModel. The status decides whether the pad, name
 * field and clear button or the signature image get visibility. The signed flag enables the clear
 * button and, together with the status, the confirm button, and an icon value sets the image
 * resource. The model and its three observables hold observed slots 0 to 3, whose changes set bits
 * 0x1, 0x2, 0x4 and 0x8, while invalidateAll sets 0x10; executeBindings clears these bits and
 * recomputes only the groups they touch.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.custom.EditableTextView;
import com.jaldelin.fieldserviceapp.signoff.signature.FSASignaturePad;
import com.jaldelin.fieldserviceapp.signoff.signature.SignatureStatus;
import com.jaldelin.fieldserviceapp.signoff.signature.SignatureViewModel;
import com.jaldelin.fieldserviceapp.util.BindingAdaptersKt;

public class SignatureFragmentBindingImpl extends SignatureFragmentBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.btn_signature_back, 6);
    sViewsWithIds.put(R.id.btn_signing_reject, 7);
    sViewsWithIds.put(R.id.signature_top_bar, 8);
  }

  private final ConstraintLayout rootLayout;

  private long mDirtyFlags = -1L;

  public SignatureFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Nine slots in all: 0 root, 1 signature pad, 2 signature image, 3 confirm button, 4 name
    // field, 5 clear button, then the three found by id.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private SignatureFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 4
        , (Button) bindings[6]
        , (ImageButton) bindings[5]
        , (ImageButton) bindings[7]
        , (EditableTextView) bindings[4]
        , (ImageView) bindings[2]
        , (Button) bindings[3]
        , (FSASignaturePad) bindings[1]
        , (FrameLayout) bindings[8]
        );
    this.btnSignatureClear.setTag(null);
    this.signerNameField.setTag(null);
    this.signatureImage.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.btnSigningConfirm.setTag(null);
    this.signaturePad.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x10 is the full-rebind bit; it is part of every group mask in executeBindings, so every
      // view is refreshed.
      mDirtyFlags = 16;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeViewModel((SignatureViewModel) object, fieldId);
      case 1:
        return onChangeSignatureStatus((ObservableField<SignatureStatus>) object, fieldId);
      case 2:
        return onChangeSignatureEnabled((ObservableBoolean) object, fieldId);
      case 3:
        return onChangeSignaturePendingCount((ObservableInt) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModel(SignatureViewModel ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeSignatureStatus(ObservableField<SignatureStatus> SignatureStatus,
      int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeSignatureEnabled(ObservableBoolean SignatureEnabled, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeSignaturePendingCount(ObservableInt SignaturePendingCount,
      int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Variable id 71 is the only one accepted; other ids return false.
    if (71 == variableId) {
      setViewModel((SignatureViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(SignatureViewModel ViewModel) {
    // Registers the new model in slot 0 before storing it, so a change it reports with field id 0
    // sets bit 0x1 and leads to a rebind.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(71);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      // Snapshot and clear under the lock, so changes made during the pass set fresh bits for
      // another pass.
      mDirtyFlags = 0;
    }
    SignatureViewModel viewModel = mViewModel;
    ObservableInt viewModelIconObservable = null;
    ObservableField<SignatureStatus> viewModelStatus = null;
    boolean confirmEnabled = true;
    SignatureStatus status;
    boolean viewModelStatusEqualsSignatureStatusCUSTOMER_AVAILABLE;
    boolean viewModelSigned;
    int signatureImageViewModelIconGetInt;
    boolean statusNotCustomerAvailable;
    // Bits 0x1 to 0x10 trigger the reads below; bits 0x20 and 0x40 exist only in this local copy
    // and are added during the pass.
    if ((dirtyFlags & 0x1fL) != 0) {
      // Status group, bits 0x1, 0x2 and 0x10: reads the status again, points slot 1 at its
      // observable and compares it with CUSTOMER_AVAILABLE; a null model or null status counts as
      // not equal.
      if ((dirtyFlags & 0x13L) != 0) {
        if (viewModel != null) {
          viewModelStatus = viewModel.getStatusObservable();
        } else {
          viewModelStatus = null;
        }
        updateRegistration(1, viewModelStatus);
        if (viewModelStatus != null) {
          status = viewModelStatus.get();
        } else {
          status = null;
        }
        SignatureStatus customerAvailable = SignatureStatus.CUSTOMER_AVAILABLE;
        statusNotCustomerAvailable = status != customerAvailable;
        if (status == customerAvailable) {
          viewModelStatusEqualsSignatureStatusCUSTOMER_AVAILABLE = true;
        } else {
          viewModelStatusEqualsSignatureStatusCUSTOMER_AVAILABLE = false;
        }
      } else {
        viewModelStatus = null;
        status = null;
        viewModelStatusEqualsSignatureStatusCUSTOMER_AVAILABLE = false;
        statusNotCustomerAvailable = false;
      }
      // Signed group, bits 0x1, 0x2, 0x4 and 0x10: reads the signed flag through slot 2, or false
      // when there is no model or observable.
      long signedFlags = dirtyFlags & 0x17L;
      if (signedFlags != 0) {
        ObservableBoolean viewModelSignedObservable;
        if (viewModel != null) {
          viewModelSignedObservable = viewModel.getSignedObservable();
        } else {
          viewModelSignedObservable = null;
        }
        updateRegistration(2, viewModelSignedObservable);
        if (viewModelSignedObservable != null) {
          viewModelSigned = viewModelSignedObservable.get();
        } else {
          viewModelSigned = false;
        }
        if (signedFlags != 0) {
          // 0x20 marks that the status has to be checked again for the confirm button
          if (viewModelSigned) {
            dirtyFlags |= 0x40L;
          } else {
            dirtyFlags |= 0x20L;
          }
        }
      } else {
        viewModelSigned = false;
      }
      // Icon group, bits 0x1, 0x8 and 0x10: reads the icon int through slot 3, or 0 when there is
      // no model or observable.
      if ((dirtyFlags & 0x19L) != 0) {
        ObservableInt iconObservable = viewModel != null ? viewModel.getIconObservable() : viewModelIconObservable;
        updateRegistration(3, iconObservable);
        if (iconObservable != null) {
          signatureImageViewModelIconGetInt = iconObservable.get();
        } else {
          signatureImageViewModelIconGetInt = 0;
        }
      } else {
        signatureImageViewModelIconGetInt = 0;
      }
    } else {
      status = null;
      viewModelStatusEqualsSignatureStatusCUSTOMER_AVAILABLE = false;
      signatureImageViewModelIconGetInt = 0;
      viewModelSigned = false;
      statusNotCustomerAvailable = false;
    }
    // Reached when the signed flag was read as false. If only bit 0x4 was dirty, the status group
    // was skipped and statusNotCustomerAvailable still holds its default of false, so the status
    // is read again here before the confirm rule uses it.
    if ((dirtyFlags & 0x20L) != 0) {
      ObservableField<SignatureStatus> statusObservable = viewModel != null ? viewModel.getStatusObservable() : viewModelStatus;
      updateRegistration(1, statusObservable);
      statusNotCustomerAvailable = (statusObservable != null ? statusObservable.get() : status)
          != SignatureStatus.CUSTOMER_AVAILABLE;
    }
    long confirmFlags = 0x17L & dirtyFlags;
    // Confirm stays enabled while signed and otherwise follows the status. For example, unsigned
    // with status CUSTOMER_AVAILABLE gives false, and unsigned with any other or a null status
    // gives true.
    if (confirmFlags != 0) {
      if (!viewModelSigned) {
        confirmEnabled = statusNotCustomerAvailable;
      }
    } else {
      confirmEnabled = false;
    }
    if ((0x15L & dirtyFlags) != 0) {
      // The clear button is enabled only while signed, refreshed on bits 0x1, 0x4 and 0x10.
      this.btnSignatureClear.setEnabled(viewModelSigned);
    }
    if ((0x13L & dirtyFlags) != 0) {
      // The pad, name field and clear button get true when the status equals CUSTOMER_AVAILABLE;
      // the signature image gets the opposite.
      BindingAdaptersKt.setVisible(this.btnSignatureClear, viewModelStatusEqualsSignatureStatusCUSTOMER_AVAILABLE);
      BindingAdaptersKt.setVisible(this.signerNameField, viewModelStatusEqualsSignatureStatusCUSTOMER_AVAILABLE);
      BindingAdaptersKt.setVisible(this.signatureImage, statusNotCustomerAvailable);
      BindingAdaptersKt.setVisible(this.signaturePad, viewModelStatusEqualsSignatureStatusCUSTOMER_AVAILABLE);
    }
    if ((dirtyFlags & 0x19L) != 0) {
      // Passes the icon value to setImageRes, which gets 0 when there is no model.
      BindingAdaptersKt.setImageRes(this.signatureImage, signatureImageViewModelIconGetInt);
    }
    if (confirmFlags != 0) {
      this.btnSigningConfirm.setEnabled(confirmEnabled);
    }
  }
}
