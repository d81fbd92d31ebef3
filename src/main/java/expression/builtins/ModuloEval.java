/*
 * Wraps Operators.mod as a two-argument function singleton, which OperatorTable binds to "%" at
 * precedence 50.
 */
package expression.builtins;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class ModuloEval extends Lambda<Object> implements Function2<Object, Object, Object> {
	public static final ModuloEval INSTANCE = new ModuloEval();

	@Override
	public final Object invoke(Object left, Object right) {
		return Operators.INSTANCE.mod(left, right);
	}
	ModuloEval() {
		super(2);
	}
}
