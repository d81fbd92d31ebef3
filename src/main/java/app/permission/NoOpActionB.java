/*
 * Shared singleton zero-argument Kotlin function whose invoke does nothing and returns Unit.
 */
package app.permission;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NoOpActionB extends Lambda implements Function0 {
	public static final NoOpActionB INSTANCE = new NoOpActionB();

	@Override
	public Object invoke() {
		noOp();
		return Unit.INSTANCE;
	}

	NoOpActionB() {
		// Arity 0 matches the no-argument invoke of Function0.
		super(0);
	}

	public final void noOp() {
	}
}
