/*
 * Exposes Operators.looseEquals as a two-argument function singleton bound to "==", "EQUALS" and
 * "equals"; invoke boxes the boolean from evaluate.
 */
package expression.builtins;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class EqualsEval extends Lambda implements Function2 {
	public static final EqualsEval INSTANCE = new EqualsEval();

	public final boolean evaluate(Object left, Object right) {
		return Operators.INSTANCE.looseEquals(left, right);
	}

	@Override
	public Object invoke(Object left, Object right) {
		return this.evaluate(left, right);
	}

	EqualsEval() {
		super(2);
	}
}
