/*
 * Wraps Operators.or as a two-argument function singleton, bound to "||", "OR" and "or" at
 * precedence 10.
 */
package expression.builtins;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class OrEval extends Lambda<Object> implements Function2<Object, Object, Object> {
	public static final OrEval INSTANCE = new OrEval();

	@Override
	public final Object invoke(Object left, Object right) {
		return Operators.INSTANCE.or(left, right);
	}
	OrEval() {
		super(2);
	}
}
