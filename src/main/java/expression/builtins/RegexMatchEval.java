package expression.builtins;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class RegexMatchEval extends Lambda implements Function2 {
	public static final RegexMatchEval INSTANCE = new RegexMatchEval();

	/**
	 * Unlike LikeEval, this goes through matchesDefault with false and mask 4 rather than calling
	 * matches with true. invoke boxes the result.
	 */
	public final boolean evaluate(Object left, Object right) {
		return Operators.matchesDefault(Operators.INSTANCE, left, right, false, 4, null);
	}

	@Override
	public Object invoke(Object left, Object right) {
		return this.evaluate(left, right);
	}

	RegexMatchEval() {
		super(2);
	}
}
