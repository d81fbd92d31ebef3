package com.jaldelin.fieldserviceapp.fileProvider;

import androidx.core.content.FileProvider;

/**
 * File Provider class for sharing.
 */
public final class FSAFileProvider extends FileProvider {

	/**
	 * Instantiates a new FSA file provider.
	 */
	public FSAFileProvider() {
		// Stays public and argument-free because the platform creates providers reflectively.
		super();
	}
}
