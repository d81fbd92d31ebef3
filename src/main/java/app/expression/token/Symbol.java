/*
 * Pairs each kind of lexical symbol with the TokenType of the same name, which getTokenType
 * returns; OperatorTable tags each Operator it registers with one of these constants.
 */
package app.expression.token;

public enum Symbol {

    MEMBER_ACCESS(TokenType.MEMBER_ACCESS),
    ELEMENT_SEPARATOR(TokenType.ELEMENT_SEPARATOR),
    CONDITIONAL_THEN(TokenType.CONDITIONAL_THEN),
    CONDITIONAL_ELSE(TokenType.CONDITIONAL_ELSE),
    REFERENCE(TokenType.REFERENCE),
    ALIAS(TokenType.ALIAS),
    DOLLAR(TokenType.DOLLAR),
    OPEN_BRACKET(TokenType.OPEN_BRACKET),
    CLOSE_BRACKET(TokenType.CLOSE_BRACKET),
    OPEN_CURL(TokenType.OPEN_CURL),
    CLOSE_CURL(TokenType.CLOSE_CURL),
    OPEN_PAREN(TokenType.OPEN_PAREN),
    CLOSE_PAREN(TokenType.CLOSE_PAREN),
    UNARY_OP(TokenType.UNARY_OP),
    BINARY_OP(TokenType.BINARY_OP),
    LITERAL(TokenType.LITERAL),
    IDENTIFIER(TokenType.IDENTIFIER);

	private final TokenType tokenType;

	Symbol(TokenType type) {
		this.tokenType = type;
	}

  /**
   * The mapping is one to one by name, so adding a Symbol needs a matching TokenType to pass in.
   */
  public final TokenType getTokenType() {
    return tokenType;
  }
}
