/*
 * Wraps Operators.and as a two-argument function singleton, bound to "&&", "AND" and "and" at
 * precedence 10.
 */
package expression.builtins;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class AndEval extends Lambda<Object> implements Function2<Object, Object, Object> {
	public static final AndEval INSTANCE = new AndEval();

	@Override
	public final Object invoke(Object left, Object right) {
		return Operators.INSTANCE.and(left, right);
	}
	AndEval() {
		super(2);
	}
}
