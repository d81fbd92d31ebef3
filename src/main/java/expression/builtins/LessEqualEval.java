/*
 * Exposes Operators.lessOrEqual as a two-argument function singleton bound to "<=" at precedence
 * 20; invoke boxes the boolean from evaluate.
 */
package expression.builtins;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class LessEqualEval extends Lambda implements Function2 {
	public static final LessEqualEval INSTANCE = new LessEqualEval();

	public final boolean evaluate(Object left, Object right) {
		return Operators.INSTANCE.lessOrEqual(left, right);
	}

	@Override
	public Object invoke(Object left, Object right) {
		return this.evaluate(left, right);
	}

	LessEqualEval() {
		super(2);
	}
}
