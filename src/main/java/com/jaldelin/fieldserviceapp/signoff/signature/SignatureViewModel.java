/*
 * Holds the signature screen's state for data binding: the chosen status, an icon resource derived
 * from it, a signed flag and the signer name. The constructor registers a status callback, so
 * every status change recomputes the icon. initialize fills the name and a ticket id from the
 * launch bundle. toPngBytes encodes the final bitmap for the activity's result.
 */
package com.jaldelin.fieldserviceapp.signoff.signature;

import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;

import app.core.util.MiscUtilsKt;

import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.injection2.BaseCoroutineViewModel;

import kotlin.jvm.internal.StringCompanionObject;

import java.io.ByteArrayOutputStream;

import javax.inject.Inject;

public final class SignatureViewModel extends BaseCoroutineViewModel {
	/*
	Private fields
	 */

	// Observable status
	private ObservableField<SignatureStatus> status = new ObservableField<>(SignatureStatus.CUSTOMER_AVAILABLE);

	// Observable icon
	private ObservableInt iconRes = new ObservableInt(0);

	// Observable signed
	private ObservableBoolean signed = new ObservableBoolean(false);

	// Live data username
	private final MutableLiveData<String> username = new MutableLiveData<>();

	// Ticket id
	private String ticketId;

	@Inject
	public SignatureViewModel() {
		// ObservableField notifies only when set changes the value, and the initial value fires
		// nothing, so the icon starts at 0, which matches CUSTOMER_AVAILABLE.
		status.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
			@Override
			public void onPropertyChanged(Observable sender, int propertyId) {
				SignatureStatus status = getStatusObservable().get();

				// A null status and CUSTOMER_AVAILABLE both map to 0. For example, REJECTED maps
				// to signature_rejected, the same drawable the activity returns on confirm.
				int resId = 0;
				if ( status != null ) {
					switch ( status ) {
						case CUSTOMER_AVAILABLE:
							resId = 0;
							break;
						case CUSTOMER_UNAVAILABLE:
							resId = R.drawable.signature_unavailable;
							break;
						case REJECTED:
							resId = R.drawable.signature_rejected;
							break;
						case PROVIDED_SEPARATELY:
							resId = R.drawable.signature_separately;
							break;
					}
				}

				getIconObservable().set(resId);
			}
		});
	}

	/*
	Public interface
	 */

	@Override
	public void initialize(Bundle bundle) {
		super.initialize(bundle);

		// A null bundle gives a null name and a null ticket id, and the ticket id then falls back
		// to the empty helper's value.
		username.setValue(bundle == null ? null : bundle.getString("signature_username_result"));
		ticketId = (bundle == null ? null : bundle.getString("arg_ticket_id"));
		if ( ticketId == null ) {
			ticketId = MiscUtilsKt.empty(StringCompanionObject.INSTANCE);
		}
	}

    public byte[] toPngBytes(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        return stream.toByteArray();
    }

	public ObservableBoolean getSignedObservable() {
		return signed;
	}

	public ObservableInt getIconObservable() {
		return iconRes;
	}

	public ObservableField<SignatureStatus> getStatusObservable() {
		return status;
	}

	public MutableLiveData<String> getUsernameLiveData() {
		return username;
	}
}
