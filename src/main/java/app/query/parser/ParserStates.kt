/*
 * Lays out the expression grammar as a table from each parse state to its allowed moves, which
 * ExpressionParser reads token by token. Token-driven states route operands, operators and
 * brackets. The other states hand control to a sub-parser for a nested operand and resume in the
 * state that its ending token names. Actions come from ExpressionParser.handlers, keyed by token
 * kind.
 */
package app.query.parser

import app.expression.token.ParseState
import app.expression.token.TokenType

/**
 * The grammar [ExpressionParser] runs on. A state either takes tokens (tokenTransitions: the next
 * state and an action replacing the token kind's default handler), or has a sub-parser read an
 * operand (onSubParserEnd gets its result; subTransitions are the tokens that end it and the state
 * each leads to). canEnd marks the states an expression may end in.
 */
object ParserStates {

    /**
     * A move taken on one token; both parts may be left out, as in the UNARY_OP entry.
     */
    class TokenTransition(
        val next: ParseState? = null,
        val action: ((ExpressionParser, Any?) -> Unit?)? = null
    )

    class Transition(
        val tokenTransitions: Map<TokenType, TokenTransition>? = null,
        val onSubParserEnd: ((ExpressionParser, Any?) -> Unit?)? = null,
        val subTransitions: Map<TokenType, ParseState>? = null,
        val canEnd: Boolean = false
    )

    /**
     * Looks up the handler for a token kind; a kind absent from ExpressionParser.handlers gives
     * null.
     */
    private fun handler(kind: TokenType) = ExpressionParser.handlers[kind]

    /**
     * Builds a sub-parser state: it has no token moves of its own, the handler for kind receives
     * the operand, and each pair maps an ending token to the state that follows. With no pairs,
     * subTransitions stays null, as TERNARY_END uses.
     */
    private fun subParser(kind: TokenType, vararg ends: Pair<TokenType, ParseState>, canEnd: Boolean = false) =
        Transition(onSubParserEnd = handler(kind), subTransitions = if (ends.isEmpty()) null else mapOf(*ends), canEnd = canEnd)

    /**
     * Example: a.b ? 1 : 2 goes from EXPECT_OPERAND to IDENTIFIER on a, to TRAVERSE on
     * MEMBER_ACCESS, to IDENTIFIER on b, then to TERNARY_MID with the TERNARY_START handler. The
     * sub-parser reads 1, CONDITIONAL_ELSE leads to TERNARY_END, and 2 runs to the end, which
     * canEnd allows. Only EXPECT_BIN_OP, IDENTIFIER and TERNARY_END may end an expression. Filters
     * and transform calls follow the IDENTIFIER state alone, never a literal. In an object literal
     * CONDITIONAL_ELSE splits key from value, and EXPECT_OBJ_KEY takes CLOSE_CURL, so both {} and
     * a trailing separator are accepted.
     */
    val transitions: Map<ParseState, Transition> = mapOf(
        ParseState.EXPECT_OPERAND to Transition(
            tokenTransitions = mapOf(
                TokenType.LITERAL to TokenTransition(ParseState.EXPECT_BIN_OP),
                TokenType.IDENTIFIER to TokenTransition(ParseState.IDENTIFIER),
                TokenType.UNARY_OP to TokenTransition(),
                TokenType.OPEN_PAREN to TokenTransition(ParseState.SUBEXPRESSION),
                TokenType.OPEN_CURL to TokenTransition(ParseState.EXPECT_OBJ_KEY, handler(TokenType.OBJ_START)),
                TokenType.OPEN_BRACKET to TokenTransition(ParseState.ARRAY_VAL, handler(TokenType.ARRAY_START)),
                TokenType.MEMBER_ACCESS to TokenTransition(ParseState.TRAVERSE),
                TokenType.DOLLAR to TokenTransition(ParseState.TRAVERSE),
                TokenType.REFERENCE to TokenTransition(ParseState.TRAVERSE)
            )
        ),
        ParseState.EXPECT_BIN_OP to Transition(
            tokenTransitions = mapOf(
                TokenType.BINARY_OP to TokenTransition(ParseState.EXPECT_OPERAND),
                TokenType.MEMBER_ACCESS to TokenTransition(ParseState.TRAVERSE),
                TokenType.CONDITIONAL_THEN to TokenTransition(ParseState.TERNARY_MID, handler(TokenType.TERNARY_START))
            ),
            canEnd = true
        ),
        ParseState.EXPECT_OBJ_KEY to Transition(
            tokenTransitions = mapOf(
                TokenType.IDENTIFIER to TokenTransition(ParseState.EXPECT_KEY_VAL_SEP, handler(TokenType.OBJ_KEY)),
                TokenType.LITERAL to TokenTransition(ParseState.EXPECT_KEY_VAL_SEP, handler(TokenType.OBJ_KEY)),
                TokenType.CLOSE_CURL to TokenTransition(ParseState.EXPECT_BIN_OP)
            )
        ),
        ParseState.EXPECT_KEY_VAL_SEP to Transition(
            tokenTransitions = mapOf(TokenType.CONDITIONAL_ELSE to TokenTransition(ParseState.OBJ_VAL))
        ),
        ParseState.IDENTIFIER to Transition(
            tokenTransitions = mapOf(
                TokenType.BINARY_OP to TokenTransition(ParseState.EXPECT_OPERAND),
                TokenType.MEMBER_ACCESS to TokenTransition(ParseState.TRAVERSE),
                TokenType.OPEN_BRACKET to TokenTransition(ParseState.FILTER_FIRST),
                TokenType.OPEN_PAREN to TokenTransition(ParseState.ARG_VAL, handler(TokenType.TRANSFORM)),
                TokenType.CONDITIONAL_THEN to TokenTransition(ParseState.TERNARY_MID, handler(TokenType.TERNARY_START))
            ),
            canEnd = true
        ),
        ParseState.TRAVERSE to Transition(
            tokenTransitions = mapOf(TokenType.IDENTIFIER to TokenTransition(ParseState.IDENTIFIER))
        ),
        ParseState.FILTER_FIRST to subParser(TokenType.FILTER_FIRST, TokenType.CLOSE_BRACKET to ParseState.IDENTIFIER),
        ParseState.SUBEXPRESSION to subParser(TokenType.SUBEXPRESSION, TokenType.CLOSE_PAREN to ParseState.EXPECT_BIN_OP),
        ParseState.ARG_VAL to subParser(
            TokenType.ARG_VAL,
            TokenType.ELEMENT_SEPARATOR to ParseState.ARG_VAL,
            TokenType.CLOSE_PAREN to ParseState.EXPECT_BIN_OP
        ),
        ParseState.OBJ_VAL to subParser(
            TokenType.OBJ_VAL,
            TokenType.ELEMENT_SEPARATOR to ParseState.EXPECT_OBJ_KEY,
            TokenType.CLOSE_CURL to ParseState.EXPECT_BIN_OP
        ),
        ParseState.ARRAY_VAL to subParser(
            TokenType.ARRAY_VAL,
            TokenType.ELEMENT_SEPARATOR to ParseState.ARRAY_VAL,
            TokenType.CLOSE_BRACKET to ParseState.EXPECT_BIN_OP
        ),
        ParseState.TERNARY_MID to subParser(TokenType.TERNARY_MID, TokenType.CONDITIONAL_ELSE to ParseState.TERNARY_END),
        // The alternative runs to the end of the enclosing expression.
        ParseState.TERNARY_END to subParser(TokenType.TERNARY_END, canEnd = true)
    )
}
