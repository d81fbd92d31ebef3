/*
 * Lists named parse states; the constants carry no data or behavior of their own.
 */
package app.expression.token;

public enum ParseState {
  EXPECT_OPERAND,
  EXPECT_BIN_OP,
  EXPECT_OBJ_KEY,
  EXPECT_KEY_VAL_SEP,
  EXPECT_EXT_OP,
  IDENTIFIER,
  TRAVERSE,
  REFERENCE,
  VARIABLE,
  ALIAS,
  FILTER_FIRST,
  FILTER_ALL,
  SUBEXPRESSION,
  ARG_VAL,
  OBJ_VAL,
  ARRAY_VAL,
	TERNARY_START,
	TERNARY_MID,
	TERNARY_END,
  COMPLETE,
  EMPTY
}
