/*
 * Declares the Dagger component that injects five activities: main, sign-in, signature, barcode
 * scanner and splash. It depends on both AppComponent interfaces and also extends the presentation
 * one.
 */
package com.jaldelin.fieldserviceapp.mvvm.activity;

import com.jaldelin.fieldserviceapp.home.MainActivity;
import com.jaldelin.fieldserviceapp.home.parts.barcodescanner.BarcodeScannerActivity;
import com.jaldelin.fieldserviceapp.signin.SignInActivity;
import com.jaldelin.fieldserviceapp.signoff.signature.SignatureActivity;
import com.jaldelin.fieldserviceapp.splash.SplashActivity;
import com.jaldelin.presentation.component.AppComponent;

import dagger.Component;

/**
 * The two dependencies share the simple name AppComponent, so the application-level one is written
 * fully qualified.
 */
@Component(dependencies = {AppComponent.class, com.jaldelin.fieldserviceapp.mvvm.application.AppComponent.class})
public interface ActivityComponent extends AppComponent {
	void inject(MainActivity activity);

	void inject(SignInActivity activity);

	void inject(SignatureActivity activity);

	void inject(BarcodeScannerActivity activity);

	void inject(SplashActivity activity);
}
