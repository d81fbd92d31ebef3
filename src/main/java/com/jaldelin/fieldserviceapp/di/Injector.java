package com.jaldelin.fieldserviceapp.di;

import com.jaldelin.presentation.base.ComponentHost;

/**
 * Injects a screen with the component it builds; BaseMainFragment and BaseDialogFragment call it
 * once their view is set up.
 */
public final class Injector {

	private Injector() {
	}

	public static <IC> void inject(ComponentHost<IC, ?> screen) {
		screen.inject(screen.getComponent());
	}
}
