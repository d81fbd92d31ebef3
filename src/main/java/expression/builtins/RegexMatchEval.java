package expression.builtins;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class RegexMatchEval extends Lambda implements Function2 {
	public static final RegexMatchEval INSTANCE = new RegexMatchEval();

	/**
	 * Unlike LikeEval, this calls matches with ignoreCase at its default, false, rather than with
	 * true. invoke boxes the result.
	 */
	public final boolean evaluate(Object left, Object right) {
		return Operators.INSTANCE.matches(left, right, false);
	}

	@Override
	public Object invoke(Object left, Object right) {
		return this.evaluate(left, right);
	}

	RegexMatchEval() {
		super(2);
	}
}
