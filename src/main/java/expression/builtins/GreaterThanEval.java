/*
 * Exposes Operators.greaterThan as a two-argument function singleton bound to ">" at precedence
 * 20; invoke boxes the boolean from evaluate.
 */
package expression.builtins;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class GreaterThanEval extends Lambda implements Function2 {
	public static final GreaterThanEval INSTANCE = new GreaterThanEval();

	public final boolean evaluate(Object left, Object right) {
		return Operators.INSTANCE.greaterThan(left, right);
	}

	@Override
	public Object invoke(Object left, Object right) {
		return this.evaluate(left, right);
	}

	GreaterThanEval() {
		super(2);
	}
}
