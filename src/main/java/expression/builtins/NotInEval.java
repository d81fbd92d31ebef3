/*
 * Negates Operators.contains2, so it always answers the opposite of InEval for the same pair; it
 * is bound to "!in" and "!IN".
 */
package expression.builtins;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class NotInEval extends Lambda implements Function2 {
	public static final NotInEval INSTANCE = new NotInEval();

	public final boolean evaluate(Object left, Object right) {
		return !Operators.INSTANCE.contains2(left, right);
	}

	@Override
	public Object invoke(Object left, Object right) {
		return this.evaluate(left, right);
	}

	NotInEval() {
		super(2);
	}
}
