/*
 * Wraps Operators.divide as a two-argument function singleton, which OperatorTable binds to "/" at
 * precedence 40.
 */
package expression.builtins;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class DivideEval extends Lambda<Object> implements Function2<Object, Object, Object> {
	public static final DivideEval INSTANCE = new DivideEval();

	@Override
	public final Object invoke(Object left, Object right) {
		return Operators.INSTANCE.divide(left, right);
	}
	DivideEval() {
		super(2);
	}
}
