/*
 * Enumerates the kinds of node an expression tree can hold.
 */
package app.expression.token;

public enum NodeType {
	UNARY_EXPRESSION,
	BINARY_EXPRESSION,
	CONDITIONAL_EXPRESSION,
	FILTER_EXPRESSION,
	ALIAS_EXPRESSION,
	IDENTIFIER,
	LITERAL,
	TRANSFORM,
	OBJECT_LITERAL,
	ARRAY_LITERAL
}
