/*
 * Builds the table that maps operator text, both symbols and words, to Operator objects.
 * createOperators fills a new HashMap with the punctuation entries, the unary "!" and 20 binary
 * operators, then stores several of those entries again under word keys. getOperators rebuilds the
 * map on every call, so each caller gets its own map and its own Operator objects, and changes to
 * one map never reach another. INSTANCE is the only instance; it is created in the static
 * initializer behind a private constructor.
 */
package expression.builtins;

import app.expression.token.Symbol;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class OperatorTable {
	
	public static final OperatorTable INSTANCE;

	private OperatorTable() {
	}

	private final HashMap<String, Operator> createOperators() {
		// Precedence tiers are 10 for && and ||, 20 for the comparison, equality, match and
		// membership operators, 30 for + and -, 40 for * and /, 50 for % and ^, and
		// Integer.MAX_VALUE for !. Every punctuation entry passes mask 6, so it gets precedence 0
		// and NoOpEval.
		HashMap base = MapsKt
			.hashMapOf(TuplesKt.to(".", new Operator(Symbol.MEMBER_ACCESS, 0, null, 6, null)),
				TuplesKt.to("?", new Operator(Symbol.CONDITIONAL_THEN, 0, null, 6, null)),
				TuplesKt.to(":", new Operator(Symbol.CONDITIONAL_ELSE, 0, null, 6, null)),
				TuplesKt.to("$", new Operator(Symbol.DOLLAR, 0, null, 6, null)),
				TuplesKt.to(",", new Operator(Symbol.ELEMENT_SEPARATOR, 0, null, 6, null)),
				TuplesKt.to("[", new Operator(Symbol.OPEN_BRACKET, 0, null, 6, null)),
				TuplesKt.to("]", new Operator(Symbol.CLOSE_BRACKET, 0, null, 6, null)),
				TuplesKt.to("{", new Operator(Symbol.OPEN_CURL, 0, null, 6, null)),
				TuplesKt.to("}", new Operator(Symbol.CLOSE_CURL, 0, null, 6, null)),
				TuplesKt.to("(", new Operator(Symbol.OPEN_PAREN, 0, null, 6, null)),
				TuplesKt.to(")", new Operator(Symbol.CLOSE_PAREN, 0, null, 6, null)),
				TuplesKt.to("!", new Operator(Symbol.UNARY_OP, Integer.MAX_VALUE, NotEval.INSTANCE)),
				TuplesKt.to("&&", new Operator(Symbol.BINARY_OP, 10, AndEval.INSTANCE)),
				TuplesKt.to("||", new Operator(Symbol.BINARY_OP, 10, OrEval.INSTANCE)),
				TuplesKt.to("+", new Operator(Symbol.BINARY_OP, 30, AddEval.INSTANCE)),
				TuplesKt.to("-", new Operator(Symbol.BINARY_OP, 30, SubtractEval.INSTANCE)),
				TuplesKt.to("*", new Operator(Symbol.BINARY_OP, 40, MultiplyEval.INSTANCE)),
				TuplesKt.to("/", new Operator(Symbol.BINARY_OP, 40, DivideEval.INSTANCE)),
				TuplesKt.to("%", new Operator(Symbol.BINARY_OP, 50, ModuloEval.INSTANCE)),
				TuplesKt.to("^", new Operator(Symbol.BINARY_OP, 50, PowerEval.INSTANCE)),
				TuplesKt.to("=~", new Operator(Symbol.BINARY_OP, 20, RegexMatchEval.INSTANCE)),
				TuplesKt.to("~~", new Operator(Symbol.BINARY_OP, 20, LikeEval.INSTANCE)),
				TuplesKt.to("==", new Operator(Symbol.BINARY_OP, 20, EqualsEval.INSTANCE)),
				TuplesKt.to(">", new Operator(Symbol.BINARY_OP, 20, GreaterThanEval.INSTANCE)),
				TuplesKt.to(">=", new Operator(Symbol.BINARY_OP, 20, GreaterEqualEval.INSTANCE)),
				TuplesKt.to("<", new Operator(Symbol.BINARY_OP, 20, LessThanEval.INSTANCE)),
				TuplesKt.to("<=", new Operator(Symbol.BINARY_OP, 20, LessEqualEval.INSTANCE)),
				TuplesKt.to("in", new Operator(Symbol.BINARY_OP, 20, InEval.INSTANCE)),
				TuplesKt.to("!=", new Operator(Symbol.BINARY_OP, 20, NotEqualEval.INSTANCE)),
				TuplesKt.to("!=~", new Operator(Symbol.BINARY_OP, 20, NotRegexMatchEval.INSTANCE)),
				TuplesKt.to("!~~", new Operator(Symbol.BINARY_OP, 20, NotLikeEval.INSTANCE)),
				TuplesKt.to("!in", new Operator(Symbol.BINARY_OP, 20, NotInEval.INSTANCE))
		);


		// Each lookup below throws NullPointerException through throwNpe if its key is absent;
		// every key read here is inserted above, so the checks pass as long as that list keeps
		// them.
		Object element = base.get("!");
		if (element == null) {
			Intrinsics.throwNpe();
		}
		Intrinsics.checkExpressionValueIsNotNull(element, "base[\"!\"]!!");
		// The alias stores the same Operator object, so "NOT", "not" and "!" all map to one
		// instance.
		base.put("NOT", element);
		element = base.get("!");
		if (element == null) {
			Intrinsics.throwNpe();
		}
		Intrinsics.checkExpressionValueIsNotNull(element, "base[\"!\"]!!");
		base.put("not", element);

		// Only the all-uppercase and all-lowercase word forms get entries; a key such as "And" is
		// not added.
		element = base.get("&&");
		if (element == null) {
			Intrinsics.throwNpe();
		}
		Intrinsics.checkExpressionValueIsNotNull(element, "base[\"&&\"]!!");
		base.put("AND", element);
		element = base.get("&&");
		if (element == null) {
			Intrinsics.throwNpe();
		}
		Intrinsics.checkExpressionValueIsNotNull(element, "base[\"&&\"]!!");
		base.put("and", element);

		element = base.get("||");
		if (element == null) {
			Intrinsics.throwNpe();
		}
		Intrinsics.checkExpressionValueIsNotNull(element, "base[\"||\"]!!");
		base.put("OR", element);
		element = base.get("||");
		if (element == null) {
			Intrinsics.throwNpe();
		}
		Intrinsics.checkExpressionValueIsNotNull(element, "base[\"||\"]!!");
		base.put("or", element);

		element = base.get("==");
		if (element == null) {
			Intrinsics.throwNpe();
		}
		Intrinsics.checkExpressionValueIsNotNull(element, "base[\"==\"]!!");
		base.put("EQUALS", element);
		element = base.get("==");
		if (element == null) {
			Intrinsics.throwNpe();
		}
		Intrinsics.checkExpressionValueIsNotNull(element, "base[\"==\"]!!");
		base.put("equals", element);

		element = base.get("~~");
		if (element == null) {
			Intrinsics.throwNpe();
		}
		Intrinsics.checkExpressionValueIsNotNull(element, "base[\"~~\"]!!");
		base.put("LIKE", element);
		element = base.get("~~");
		if (element == null) {
			Intrinsics.throwNpe();
		}
		Intrinsics.checkExpressionValueIsNotNull(element, "base[\"~~\"]!!");
		base.put("like", element);

		// "in" is already lowercase, so it only gains "IN"; likewise "!in" gains "!IN" below.
		element = base.get("in");
		if (element == null) {
			Intrinsics.throwNpe();
		}

		Intrinsics.checkExpressionValueIsNotNull(element, "base[\"in\"]!!");
		base.put("IN", element);
		element = base.get("!in");
		if (element == null) {
			Intrinsics.throwNpe();
		}

		Intrinsics.checkExpressionValueIsNotNull(element, "base[\"!in\"]!!");
		base.put("!IN", element);
		// No word keys are added for =~, !=~, !~~, !=, the ordering operators or the arithmetic
		// operators.
		return base;
	}

	public final HashMap<String, Operator> getOperators() {
		// Because createOperators runs again on each call, every call builds all 44 keys afresh.
		return this.createOperators();
	}

	static {
		OperatorTable instance = new OperatorTable();
		INSTANCE = instance;
	}
}
