/*
 * Applies Operators.not to the right argument only, ignoring the left; it is bound to "!", "NOT"
 * and "not".
 */
package expression.builtins;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class NotEval extends Lambda implements Function2 {
	public static final NotEval INSTANCE = new NotEval();

	public final boolean evaluate(Object left, Object right) {
		return Operators.INSTANCE.not(right);
	}

	@Override
	public Object invoke(Object left, Object right) {
		return this.evaluate(left, right);
	}

	NotEval() {
		super(2);
	}
}
