/*
 * Possible outcomes of signing; all but CUSTOMER_AVAILABLE swap the drawn signature for a fixed
 * image.
 */
package com.jaldelin.fieldserviceapp.signoff.signature;

public enum SignatureStatus {
	REJECTED, CUSTOMER_UNAVAILABLE, CUSTOMER_AVAILABLE, PROVIDED_SEPARATELY;

	private SignatureStatus() {}
}
