/*
 * Wraps Operators.subtract as a two-argument function singleton, which OperatorTable binds to "-"
 * at precedence 30.
 */
package expression.builtins;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class SubtractEval extends Lambda<Object> implements Function2<Object, Object, Object> {
	public static final SubtractEval INSTANCE = new SubtractEval();

	@Override
	public final Object invoke(Object left, Object right) {
		return Operators.INSTANCE.subtract(left, right);
	}
	SubtractEval() {
		super(2);
	}
}
