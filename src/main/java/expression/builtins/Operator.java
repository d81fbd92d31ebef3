/*
 * Holds one grammar entry: a Symbol, a precedence and a two-argument evaluation function, compared
 * and hashed by all three fields. OperatorTable builds one per operator text and uses the masked
 * constructor for punctuation, so those entries get precedence 0 and a no-op evaluator.
 */
package expression.builtins;

import app.expression.token.Symbol;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Operator {

	private final Symbol type;
	private final int precedence;
	private final Function2<Object, Object, Object> eval;
	
	/**
	 * The eval is cast to take and return Object, so getEval hands every caller one uniform
	 * function type.
	 */
	public Operator(Symbol type, int precendence, Function2<Object, Object, ? extends Object> eval) {
		this.type = type;
		this.precedence = precendence;
		this.eval = (Function2<Object, Object, Object>) eval;
	}

	public final Function2<Object, Object, Object> getEval() {
		return eval;
	}

	public final int getPrecedence() {
		return precedence;
	}

	public final Symbol getType() {
		return type;
	}

	// Default-argument constructor: mask bit 2 selects precedence 0, mask bit 4 the no-op eval.
	public Operator(Symbol type, int precedence, Function2 eval, int mask, DefaultConstructorMarker marker) {
		// OperatorTable always passes mask 6, which sets both bits, so the precedence and eval it
		// passes (0 and null) are replaced by 0 and NoOpEval.INSTANCE.
		this(type, (mask & 2) != 0 ? 0 : precedence, (mask & 4) != 0 ? NoOpEval.INSTANCE : eval);
	}

	@Override
	public boolean equals(Object other) {
		if (this != other) {
			if (other instanceof Operator) {
				Operator that = (Operator) other;
				if (Intrinsics.areEqual(this.type, that.type) && this.precedence == that.precedence && Intrinsics.areEqual(this.eval, that.eval)) {
					return true;
				}
			}

			return false;
		} else {
			return true;
		}
	}

	@Override
	public int hashCode() {
		Symbol type = this.type;
		// Combines the fields as (typeHash * 31 + precedence) * 31 + evalHash, counting a null
		// field as 0, over the same three fields that equals compares.
		int result = ((type != null ? type.hashCode() : 0) * 31 + this.precedence) * 31;
		Function2<Object, Object, Object> eval = this.eval;
		result += eval != null ? eval.hashCode() : 0;
		return result;
	}
	
	@Override
	public String toString() {
		return "GrammarElement(type=" + this.type + ", precedence=" + this.precedence + ", eval=" + this.eval + ")";
	}
}
