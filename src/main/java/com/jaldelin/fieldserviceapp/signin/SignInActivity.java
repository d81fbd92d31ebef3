/*
 * Shows the sign-in form, sends the typed username, password and optional token to
 * SignInViewModel, and reacts to the login messages the view model publishes. Submitting starts
 * either from the login button or from the IME action on the password field, and both paths end in
 * submitCredentials. One Observer, built in the constructor, is attached to the view model's
 * message LiveData in onCreate. It turns each message into either a jump to MainActivity or a long
 * toast. The view model's own onStart runs every time the activity starts, after the framework's.
 */
package com.jaldelin.fieldserviceapp.signin;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.databinding.SignInBindingBase;
import com.jaldelin.fieldserviceapp.home.MainActivity;
import com.jaldelin.fieldserviceapp.mvvm.activity.ActivityComponent;
import com.jaldelin.fieldserviceapp.mvvm.activity.DefaultDaggerActivity;
import com.jaldelin.fieldserviceapp.util.KeyboardScrollFullscreenWorkaround;
import com.jaldelin.fieldserviceapp.util.PhoneUtilsKt;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SignInActivity
		extends DefaultDaggerActivity<SignInBindingBase, SignInViewModel>
{
	public Map<Integer, View> viewCache = new LinkedHashMap();
	private final Observer<SignInViewModel.LoginMessage> stateObserver;

	/**
	 * Reads the three inputs at the moment of submission. The token input is null-checked because
	 * the binding may lack that field, while the other two are read directly. The keyboard is
	 * hidden even when no view model is attached and login is skipped.
	 */
	private final void submitCredentials()
	{
		SignInViewModel viewModel = (SignInViewModel) this.viewModel;
		if(viewModel != null)
		{
			String username = ((SignInBindingBase) binding).usernameInput.getText().toString();
			String password = ((SignInBindingBase) binding).passwordInput.getText().toString();
			EditText tokenInput = ((SignInBindingBase) binding).tokenInput;
			viewModel.login(username, password, String.valueOf(tokenInput != null ? tokenInput.getText() : null));
		}
		hideKeyboard();
	}

	private static final void onSignInClicked(SignInActivity this$0, View view)
	{
		this$0.submitCredentials();
	}

	/**
	 * Returning true tells the framework the action was consumed. Any other action id returns
	 * false, so the default IME handling still runs.
	 */
	private static final boolean onEditorAction(SignInActivity this$0, TextView textView, int actionId, KeyEvent event)
	{
		// 6 is the IME "done" action
		if(actionId == 6)
		{
			this$0.submitCredentials();
			return true;
		}
		return false;
	}

	/**
	 * Success opens MainActivity, and each of the four failure kinds shows its own long toast. Any
	 * enum value without a case here falls through the switch with no effect.
	 */
	private static final void handleLoginState(SignInActivity this$0, SignInViewModel.LoginMessage loginState)
	{
		if(loginState == null) {
			app.core.util.TimeUtils.getUnit();
		} else {
			switch (loginState) {
				case MESSAGE_LOGIN_SUCCESS:
					this$0.launchActivity(MainActivity.class);
					break;
				case MESSAGE_LOGIN_FAILED:
					Toast.makeText(this$0, R.string.signin_activity_failed_login_toast, Toast.LENGTH_LONG)
							.show();
					break;
				case MESSAGE_CREDENTIALS_EMPTY:
					Toast.makeText(this$0, R.string.signin_activity_empty_credentials_toast, Toast.LENGTH_LONG).show();
					break;
				case MESSAGE_INVALID_CREDENTIALS:
					Toast.makeText(this$0, R.string.signin_activity_wrong_credentials_toast, Toast.LENGTH_LONG).show();
					break;
				case MESSAGE_NO_NETWORK:
					Toast.makeText(this$0, R.string.no_network_toast, Toast.LENGTH_LONG).show();
					break;
			}
		}

	}

	@Override
	public void inject(ActivityComponent daggerComponent)
	{
		daggerComponent.inject(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		SignInActivity activity = this;
		((SignInBindingBase) binding).loginButton.setOnClickListener(it -> onSignInClicked(activity, it));

		((SignInBindingBase) binding).passwordInput
				.setOnEditorActionListener((view, actionId, keyEvent) -> onEditorAction(activity, view, actionId, keyEvent));

		getLifecycle().addObserver(new KeyboardScrollFullscreenWorkaround(this));

		((SignInViewModel)viewModel).getMessages().observe(this, stateObserver);
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		viewModel.onStart();
	}

	@Override
	protected int getLayoutId()
	{
		return R.layout.activity_sign_in;
	}

	@Override
	protected int getVariableId()
	{
		return 69;
	}

	@Override
	public Class<SignInViewModel> getViewModelClass()
	{
		return SignInViewModel.class;
	}

	public SignInActivity()
	{
		final SignInActivity activity = this;
		// Built once per instance, so the same observer object is registered in onCreate. LiveData
		// removes it when the activity's lifecycle is destroyed.
		stateObserver = (state) -> handleLoginState(activity, state);
	}
}
