/*
 * Callback for one string of user input, consumed through PartsAdapter's onTextAction.
 */
package com.jaldelin.fieldserviceapp.reporting;

public interface TextCallback {
	void accept(String userInput);
}
