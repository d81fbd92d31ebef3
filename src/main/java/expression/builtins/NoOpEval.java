/*
 * Ignores both arguments and returns Kotlin's Unit; Operator's masked constructor supplies it as
 * the eval for every punctuation entry in OperatorTable.
 */
package expression.builtins;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class NoOpEval extends Lambda implements Function2 {
	public static final NoOpEval INSTANCE = new NoOpEval();

	public final void evaluate(Object left, Object right) {
	}

	@Override
	public Object invoke(Object left, Object right) {
		this.evaluate(left, right);
		return Unit.INSTANCE;
	}

	NoOpEval() {
		super(2);
	}
}
