/*
 * Screen where a signer draws a signature or picks a reason not to, then returns the result to its
 * caller. onCreate wires the pad, the four buttons, the name field and the username live data to
 * the view model's observables. The reject menu only sets the view model's status. Confirming
 * reads that status to pick either the drawn bitmap or a fixed image, then returns its PNG bytes
 * and the signer name with RESULT_OK. Backing out returns RESULT_CANCELED with only the name.
 */
package com.jaldelin.fieldserviceapp.signoff.signature;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.PopupMenu;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.custom.EditableTextView;
import com.jaldelin.fieldserviceapp.databinding.SignatureFragmentBinding;
import com.jaldelin.fieldserviceapp.mvvm.activity.ActivityComponent;
import com.jaldelin.fieldserviceapp.mvvm.activity.DefaultDaggerActivity;
import com.jaldelin.fieldserviceapp.util.PhoneUtilsKt;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;

public final class SignatureActivity extends DefaultDaggerActivity<SignatureFragmentBinding, SignatureViewModel> {
	/*
	Companion
	 */

	public static final Companion Companion = new Companion();

	/*
	Public vars
	 */

	public Map<Integer, View> viewCache60 = new LinkedHashMap<>();

	/*
	Overidden methods
	 */

	@Override
	public void inject(ActivityComponent component) {
		component.inject(this);
	}

	@Override
	protected int getVariableId() {
		return 71;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_signature;
	}

	@Override
	public Class<SignatureViewModel> getViewModelClass() {
		return SignatureViewModel.class;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The listener keeps the view model's signed flag in step with the pad: true when the pad
		// reports a signature, false when it reports being cleared.
		binding.signaturePad.setOnSignedListener(createSignedListener());

		binding.btnSignatureClear.setOnClickListener(v -> onClearClick(SignatureActivity.this, v));
		binding.btnSigningReject.setOnClickListener(v -> onRejectClick(SignatureActivity.this, v));
		binding.btnSignatureBack.setOnClickListener(v -> onCancelClick(SignatureActivity.this, v));
		binding.btnSigningConfirm.setOnClickListener(v -> onConfirmClick(SignatureActivity.this, v));

		binding.signatureTopBar.requestFocus();
		// Drawing is allowed only while the name field is in PREVIEW mode, so the pad is disabled
		// whenever the name is being edited. The lambda implements a Kotlin function type, hence
		// the Unit.INSTANCE return.
		binding.signerNameField.setOnStateChangeListener(it -> {
			binding.signaturePad.setEnabled(it == EditableTextView.EditMode.PREVIEW);

			return Unit.INSTANCE;
		});

		// Each username value, including the null that initialize sets when no bundle or name was
		// passed, is written into the name field.
		viewModel.getUsernameLiveData().observe(this, username -> setUsername(SignatureActivity.this, username));
	}

	/*
	Private interface
	 */

	private SignaturePad.OnSignedListener createSignedListener() {
		return new SignaturePad.OnSignedListener() {
			@Override
			public void onSigned() {
				viewModel.getSignedObservable().set(true);
			}

			@Override
			public void onStartSigning() {
				PhoneUtilsKt.notifyInteraction();
			}

			@Override
			public void onClear() {
				viewModel.getSignedObservable().set(false);
			}
		};
	}

	private static void onClearClick(SignatureActivity activity, View view) {
		// Clearing fires the listener's onClear, which resets the signed flag to false.
		activity.binding.signaturePad.clear();
	}

	private static void onRejectClick(SignatureActivity activity, View view) {
		// The popup is anchored to the reject button itself.
		ImageButton button = activity.binding.btnSigningReject;
		activity.showRejectMenu(button);
	}

	private static void onCancelClick(SignatureActivity activity, View view) {
		activity.returnWithoutSignature();
	}

	private static void onConfirmClick(SignatureActivity activity, View view) {
		activity.confirmSignature();
	}

	private static void setUsername(SignatureActivity activity, String username) {
		activity.binding.signerNameField.setText(username);
	}

	private void showRejectMenu(View view) {
		PopupMenu menu = new PopupMenu(this, view);
		MenuInflater inflater = menu.getMenuInflater();
		inflater.inflate(R.menu.popup_reject_signature, menu.getMenu());

		SignatureActivity activity = this;
		menu.setOnMenuItemClickListener(item -> onRejectMenuItemClick(activity, item));
		menu.show();
	}

	private static boolean onRejectMenuItemClick(SignatureActivity activity, MenuItem item) {
		// An item id outside these four cases leaves status null, so the view model keeps its
		// previous status. The click is still reported as handled by returning true.
		SignatureStatus status = null;
		switch ( item.getItemId() ) {
			case R.id.signature_item_reject:
				status = SignatureStatus.REJECTED;
				break;
			case R.id.signature_item_customer_available:
				status = SignatureStatus.CUSTOMER_AVAILABLE;
				break;
			case R.id.signature_item_customer_unavailable:
				status = SignatureStatus.CUSTOMER_UNAVAILABLE;
				break;
			case R.id.signature_item_provided_separately:
				status = SignatureStatus.PROVIDED_SEPARATELY;
				break;
		}

		if ( status != null ) {
			activity.viewModel.getStatusObservable().set(status);
		}

		return true;
	}

	private void confirmSignature() {
		// The view model starts this status at CUSTOMER_AVAILABLE, so it is null only if something
		// sets it to null.
		SignatureStatus status = viewModel.getStatusObservable().get();

		Bitmap bitmap = null;
		// Null and CUSTOMER_AVAILABLE both use the drawn strokes, while the other three statuses
		// replace them with a fixed image. For example, after picking the reject item, confirming
		// returns the signature_rejected drawable even if the pad holds a drawing.
		if ( status == null ) {
			bitmap = binding.signaturePad.getSignatureBitmap();
		} else {
			switch ( status ) {
				case PROVIDED_SEPARATELY:
					bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.signature_separately);
					break;
				case CUSTOMER_UNAVAILABLE:
					bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.signature_unavailable);
					break;
				case REJECTED:
					bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.signature_rejected);
					break;
				default:
					bitmap = binding.signaturePad.getSignatureBitmap();
			}
		}

		// If no bitmap is obtained, confirming does nothing and the screen stays open.
		if ( bitmap != null ) {
			returnWithSignature(bitmap);
		}
	}

	private void returnWithoutSignature() {
		CharSequence username = binding.signerNameField.getText();

		// The name is returned even on cancel, under the same key the view model reads its initial
		// name from.
		Intent data = new Intent();
		data.putExtra("signature_username_result", username);

		setResult(Activity.RESULT_CANCELED, data);
		finish();
	}

	private void returnWithSignature(Bitmap bitmap) {
        // The image goes back as PNG-encoded bytes, not as a Bitmap object.
        byte[] stream = viewModel.toPngBytes(bitmap);
		CharSequence username = binding.signerNameField.getText();

		Intent data = new Intent();
		// The caller reads the image and the name under these two extra keys.
		data.putExtra("signature_bitmap", stream);
		data.putExtra("signature_username_result", username);

		setResult(Activity.RESULT_OK, data);
		EventBus.getDefault().unregister(this);
		finish();
	}

	/*
	Companion object
	 */

	public static final class Companion {
		/**
		 * Private constructor, so the static Companion field is the only instance.
		 */
		private Companion() {}
	}
}
