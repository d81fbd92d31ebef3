/*
 * Wraps Operators.add as a two-argument function singleton, which OperatorTable binds to "+" at
 * precedence 30.
 */
package expression.builtins;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class AddEval extends Lambda<Object> implements Function2<Object, Object, Object> {
	public static final AddEval INSTANCE = new AddEval();

	@Override
	public final Object invoke(Object left, Object right) {
		return Operators.INSTANCE.add(left, right);
	}
	AddEval() {
		super(2);
	}
}
