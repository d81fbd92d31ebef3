/*
 * Exposes Operators.contains2 as a two-argument function singleton bound to "in" and "IN"; invoke
 * boxes the boolean from evaluate.
 */
package expression.builtins;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class InEval extends Lambda implements Function2 {
	public static final InEval INSTANCE = new InEval();

	public final boolean evaluate(Object left, Object right) {
		return Operators.INSTANCE.contains2(left, right);
	}

	@Override
	public Object invoke(Object left, Object right) {
		return this.evaluate(left, right);
	}

	InEval() {
		super(2);
	}
}
