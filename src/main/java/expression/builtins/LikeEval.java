/*
 * Exposes Operators.matches with its third argument true as a function singleton bound to "~~",
 * "LIKE" and "like".
 */
package expression.builtins;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class LikeEval extends Lambda implements Function2 {
	public static final LikeEval INSTANCE = new LikeEval();

	public final boolean evaluate(Object left, Object right) {
		return Operators.INSTANCE.matches(left, right, true);
	}

	@Override
	public Object invoke(Object left, Object right) {
		return this.evaluate(left, right);
	}

	LikeEval() {
		super(2);
	}
}
