/*
 * Wraps Operators.multiply as a two-argument function singleton, which OperatorTable binds to "*"
 * at precedence 40.
 */
package expression.builtins;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class MultiplyEval extends Lambda<Object> implements Function2<Object, Object, Object> {
	public static final MultiplyEval INSTANCE = new MultiplyEval();

	@Override
	public final Object invoke(Object left, Object right) {
		return Operators.INSTANCE.multiply(left, right);
	}
	MultiplyEval() {
		super(2);
	}
}
