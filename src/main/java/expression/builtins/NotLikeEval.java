/*
 * Negates Operators.matches with true as the third argument, the opposite of LikeEval for the same
 * pair; it is bound to "!~~".
 */
package expression.builtins;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class NotLikeEval extends Lambda implements Function2 {
	public static final NotLikeEval INSTANCE = new NotLikeEval();

	public final boolean evaluate(Object left, Object right) {
		return !Operators.INSTANCE.matches(left, right, true);
	}

	@Override
	public Object invoke(Object left, Object right) {
		return this.evaluate(left, right);
	}

	NotLikeEval() {
		super(2);
	}
}
