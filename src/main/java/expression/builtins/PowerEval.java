/*
 * Wraps Operators.pow as a two-argument function singleton, which OperatorTable binds to "^" at
 * precedence 50.
 */
package expression.builtins;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class PowerEval extends Lambda<Object> implements Function2<Object, Object, Object> {
	public static final PowerEval INSTANCE = new PowerEval();
	
	@Override
	public final Object invoke(Object left, Object right) {
		return Operators.INSTANCE.pow(left, right);
	}
	PowerEval() {
		super(2);
	}
}
