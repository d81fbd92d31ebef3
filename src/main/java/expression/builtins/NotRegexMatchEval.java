package expression.builtins;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class NotRegexMatchEval extends Lambda implements Function2 {
	public static final NotRegexMatchEval INSTANCE = new NotRegexMatchEval();

	public final boolean evaluate(Object left, Object right) {
		// Negates the same matches call as RegexMatchEval, with the same false argument, so the two
		// stay complementary.
		return !Operators.INSTANCE.matches(left, right, false);
	}

	@Override
	public Object invoke(Object left, Object right) {
		return this.evaluate(left, right);
	}

	NotRegexMatchEval() {
		super(2);
	}
}
