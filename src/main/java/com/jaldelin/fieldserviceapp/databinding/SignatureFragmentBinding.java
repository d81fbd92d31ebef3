/*
 * Base binding for the signature screen. It keeps the back, clear, reject and confirm buttons, the
 * signer name field, the signature image and pad, and the top bar, plus a protected
 * SignatureViewModel slot. SignatureFragmentBindingImpl finds these views, passes them in and
 * reads mViewModel in its bind pass.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.jaldelin.fieldserviceapp.custom.EditableTextView;
import com.jaldelin.fieldserviceapp.signoff.signature.FSASignaturePad;
import com.jaldelin.fieldserviceapp.signoff.signature.SignatureViewModel;

public abstract class SignatureFragmentBinding extends ViewDataBinding {
  public final Button btnSignatureBack;

  public final ImageButton btnSignatureClear;

  public final ImageButton btnSigningReject;

  public final EditableTextView signerNameField;

  public final ImageView signatureImage;

  public final Button btnSigningConfirm;

  public final FSASignaturePad signaturePad;

  public final FrameLayout signatureTopBar;

  /**
   * Set through the subclass's setViewModel, which also registers it in observed slot 0.
   */
  protected SignatureViewModel mViewModel;

  protected SignatureFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSignatureBack, ImageButton btnSignatureClear, ImageButton btnSigningReject,
      EditableTextView signerNameField, ImageView signatureImage, Button btnSigningConfirm,
      FSASignaturePad signaturePad, FrameLayout signatureTopBar) {
    // The local field count tells ViewDataBinding how many observed slots to reserve; the subclass
    // passes 4.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSignatureBack = btnSignatureBack;
    this.btnSignatureClear = btnSignatureClear;
    this.btnSigningReject = btnSigningReject;
    this.signerNameField = signerNameField;
    this.signatureImage = signatureImage;
    this.btnSigningConfirm = btnSigningConfirm;
    this.signaturePad = signaturePad;
    this.signatureTopBar = signatureTopBar;
  }
}
