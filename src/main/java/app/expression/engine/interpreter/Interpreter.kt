package app.expression.engine.interpreter

import app.date.error.ValidationException
import app.expression.token.TokenType
import app.schema.tree.Token
import expression.builtins.Operator

/**
 * Splits an expression into the tokens [app.query.parser.ExpressionParser] reads: the symbols of
 * the operator map (longest first, word operators only as whole words), quoted strings, numbers,
 * true/false and identifiers. An identifier named in stringVariables stands for its string value.
 * Whitespace is kept in the raw text of the token before it, so parse errors show the expression
 * as written.
 */
class Interpreter(
    private val operators: HashMap<String, Operator>,
    private val stringVariables: HashMap<String, String>
) {

    private fun elementPattern(): Regex {
        val symbols = operators.keys.sortedByDescending { it.length }.map { symbol ->
            val start = if (symbol.first().isLetterOrDigit()) "\\b" else ""
            val end = if (symbol.last().isLetterOrDigit()) "\\b" else ""
            start + Regex.escape(symbol) + end
        }
        val parts = listOf("'(?:\\\\.|[^'\\\\])*'", "\"(?:\\\\.|[^\"\\\\])*\"", "\\s+") + symbols +
            listOf("[a-zA-Z_\\u00C0-\\uFFFF][a-zA-Z0-9_\\u00C0-\\uFFFF]*", "[0-9]*\\.[0-9]+|[0-9]+", ".")
        return Regex(parts.joinToString("|"))
    }

    /**
     * A minus directly before a number is its sign where no operand can stand before it.
     */
    private fun isSign(tokens: List<Token>): Boolean {
        val last = tokens.lastOrNull() ?: return true
        return last.type in listOf(
            TokenType.BINARY_OP, TokenType.UNARY_OP, TokenType.OPEN_PAREN, TokenType.OPEN_BRACKET,
            TokenType.OPEN_CURL, TokenType.ELEMENT_SEPARATOR, TokenType.CONDITIONAL_THEN, TokenType.CONDITIONAL_ELSE
        )
    }

    private fun isNumber(element: String) = element.first().isDigit() || (element.length > 1 && element.first() == '.')

    private fun unquote(element: String): String {
        val quote = element.first()
        return element.substring(1, element.length - 1).replace("\\$quote", "$quote").replace("\\\\", "\\")
    }

    private fun createToken(element: String, expression: String): Token {
        val operator = operators[element]
        return when {
            operator != null -> Token(operator.type.tokenType, element, element)
            element.length > 1 && (element.first() == '\'' || element.first() == '"') -> Token(TokenType.LITERAL, unquote(element), element)
            isNumber(element) -> Token(TokenType.LITERAL, element.toDouble(), element)
            element == "true" || element == "false" -> Token(TokenType.LITERAL, element.toBoolean(), element)
            stringVariables.containsKey(element) -> Token(TokenType.LITERAL, stringVariables[element], element)
            element.first().isLetter() || element.first() == '_' -> Token(TokenType.IDENTIFIER, element, element)
            else -> throw ValidationException("Invalid token '$element' in expression: $expression")
        }
    }

    fun tokenize(expression: String): List<Token> {
        val tokens = ArrayList<Token>()
        var sign: String? = null
        for (match in elementPattern().findAll(expression)) {
            val element = match.value
            when {
                element.isBlank() -> tokens.lastOrNull()?.let { it.raw = it.raw + element }
                element == "-" && sign == null && isSign(tokens) -> sign = element
                sign != null && isNumber(element) -> {
                    tokens.add(Token(TokenType.LITERAL, -element.toDouble(), sign + element))
                    sign = null
                }
                else -> {
                    if (sign != null) {
                        tokens.add(createToken(sign, expression))
                        sign = null
                    }
                    tokens.add(createToken(element, expression))
                }
            }
        }
        if (sign != null) {
            tokens.add(createToken(sign, expression))
        }
        return tokens
    }
}
