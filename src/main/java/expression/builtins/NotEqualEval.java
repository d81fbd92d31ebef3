/*
 * Negates Operators.looseEquals, so it always answers the opposite of EqualsEval for the same
 * pair; it is bound to "!=".
 */
package expression.builtins;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class NotEqualEval extends Lambda implements Function2 {
	public static final NotEqualEval INSTANCE = new NotEqualEval();

	public final boolean evaluate(Object left, Object right) {
		return !Operators.INSTANCE.looseEquals(left, right);
	}

	@Override
	public Object invoke(Object left, Object right) {
		return this.evaluate(left, right);
	}

	NotEqualEval() {
		super(2);
	}
}
