/*
 * Enumerates token and parse-step kinds; the first group backs Symbol and most of the rest repeat
 * ParseState names.
 */
package app.expression.token;

// @formatter:off

public enum TokenType {
    MEMBER_ACCESS,
    ELEMENT_SEPARATOR,
    CONDITIONAL_THEN,
    CONDITIONAL_ELSE,
    REFERENCE,
    DOLLAR,
    OPEN_BRACKET, CLOSE_BRACKET,  // [,]
    OPEN_CURL, CLOSE_CURL,        // {,}
    OPEN_PAREN, CLOSE_PAREN,      // (,)
    UNARY_OP,
    BINARY_OP,
    LITERAL,
    IDENTIFIER,
    /**
     * Symbol refers only to the constants above this one plus ALIAS.
     */
    EXPECT_OPERAND,
    EXPECT_BIN_OP,
    EXPECT_OBJ_KEY,
    EXPECT_KEY_VAL_SEP,
    POST_TRANSFORM_ARGS,
    TRAVERSE,
    VARIABLE,
    ALIAS,
    FILTER_FIRST,
    FILTER,
    SUBEXPRESSION,
    TRANSFORM,
    ARG_VAL,
    OBJ_START,
    OBJ_KEY,
    OBJ_VAL,
    ARRAY_START,
    ARRAY_VAL,
    TERNARY_START,
    TERNARY_MID,
    TERNARY_END,
    COMPLETE,
    EMPTY,
}
// @formatter:on
