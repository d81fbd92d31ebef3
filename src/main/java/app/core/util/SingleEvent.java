/*
 * Holds content to be handled once: the first consume returns it and marks it consumed, and every
 * later call returns null.
 */
package app.core.util;

public final class SingleEvent<T> {
	final private T content;
	private boolean consumed;

	public SingleEvent(T content) {
		this.content = content;
	}

	public final T consume() {
		if(consumed) {
			return null;
		}
		consumed = true;
		return content;
	}
}
