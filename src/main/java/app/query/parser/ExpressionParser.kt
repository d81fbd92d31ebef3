/*
 * Builds a syntax tree of Node objects from tokens, one token at a time, by following the
 * per-state transition table in ParserStates. Each token either runs a handler from the companion
 * map or goes to a nested sub-parser when the current state expects a whole inner expression. The
 * handlers grow the tree through currentNode and rootNode and set one-shot flags for the next
 * identifier. A sub-parser stops at a token listed in its own transitions map; its tree then goes
 * to the parent's onSubParserEnd callback, and the parent moves to the state that token named.
 * Callers feed tokens with parseTokens and then call buildResult once, after which consumeToken
 * throws.
 */
package app.query.parser

import app.date.error.ValidationException
import app.schema.tree.Node
import app.schema.tree.Token
import app.expression.token.NodeType
import app.expression.token.ParseState as ParserState
import app.expression.token.TokenType as StateKind
import app.expression.token.TokenType
import expression.builtins.Operator

/**
 * Builds a syntax tree from a token stream, driven by the state transitions of [ParserStates].
 */

class ExpressionParser(private val precedences: HashMap<String, Operator>,
                       private var expression: String = "",
                       private var transitions: HashMap<TokenType, ParserState> = hashMapOf()
) {

    /**
     * Parsing starts expecting an operand; COMPLETE is set only by buildResult.
     */
    private var state: ParserState = ParserState.EXPECT_OPERAND
    /**
     * Insertion point: new nodes hang off its right side, and null means nothing has been attached
     * yet, which buildResult reads as an empty expression.
     */
    private var currentNode: Node? = null
    private var rootNode: Node? = null
    /**
     * isReference and isDollar are one-shot flags set by their handlers and cleared by the next
     * non-chained identifier; null counts as false.
     */
    private var isReference: Boolean? = null
    private var isDollar: Boolean? = null
    /**
     * isChained and isFirstInPath are set by MemberAccessHandler and read by the identifier that
     * follows.
     */
    private var isChained: Boolean? = null
    private var isFirstInPath: Boolean? = null
    /**
     * Non-null only while a state with an onSubParserEnd callback is collecting an inner
     * expression.
     */
    private var subParser: ExpressionParser? = null
    /**
     * Key from the last OBJ_KEY token; ObjectValueHandler stores the next value under it.
     */
    private var lastKey: String? = null
    /**
     * Once set it stays set for this parser and makes later identifiers relative; the parent's
     * filter handlers read it through isInFilter.
     */
    private var inFilter = false
    // Set when the sub-parser works on the enclosing transitions; its end state is then handed back
    private var useRootMap = false


    /**
     * With nothing attached yet the node becomes the root, otherwise the right child of the
     * insertion point; either way it becomes the new insertion point.
     */
    private fun attachNode(node: Node) {
        if (currentNode == null) {
            rootNode = node
        } else {
            currentNode!!.right = node
            linkParent(node, currentNode!!)
        }
        currentNode = node
    }

    /**
     * Steps up to the current node's parent and attaches there, so the new node takes the current
     * node's place as its parent's right child, or becomes root when the current node had no
     * parent. The old node is not relinked; callers keep it inside the new node themselves.
     */
    private fun replaceCurrent(node: Node) {
        currentNode = currentNode!!.parent
        attachNode(node)
    }

    private fun linkParent(child: Node, parent: Node) {
        child.parent = parent
    }

    /**
     * The sub-parser starts with the text read so far, so its error messages show the whole
     * expression. Its stop map is the current state's subTransitions; when the state has none, a
     * copy of this parser's own stop map is used and useRootMap makes the end state pass straight
     * up to this parser's caller.
     */
    private fun startSubParser(startExpression: String) {
        var inheritedTransitions = ParserStates.transitions[state]?.subTransitions
        if (inheritedTransitions == null) {
            inheritedTransitions = this.transitions
            useRootMap = true
        }
        subParser = ExpressionParser(
            precedences,
            startExpression,
            HashMap(inheritedTransitions)
        )
    }

    /**
     * Returns null when the token was used here, or a state when the token ends this parser and
     * belongs to the enclosing one. A token missing from the state's tokenTransitions returns its
     * entry in transitions, or throws ValidationException if it has none there; the raw text is
     * appended first, so the message includes the offending token.
     */
    private fun consumeToken(token: Token): ParserState? {
        if (state == ParserState.COMPLETE) {
            throw IllegalStateException("Cannot add a new token to a completed Parser")
        }
        val transition = ParserStates.transitions[state]!!
        val previousExpression = expression
        expression = previousExpression + token.raw
        // In a sub-parsing state every token goes to the sub-parser; the token that ends it is
        // consumed too and only moves this parser to the returned state.
        if (transition.onSubParserEnd != null) {
            if (subParser == null) {
                startSubParser(previousExpression)
            }
            val nextState = subParser?.consumeToken(token)
            if (nextState != null) {
                finishSubParser()
                if (useRootMap) {
                    return nextState
                }
                state = nextState
            }
        } else {
            val nextTransition = transition.tokenTransitions!![token.type]
                ?: return (transitions[token.type]
                    ?: throw ValidationException("Token '${token.raw}' unexpected in expression: $expression"))
            // A transition's own action overrides the default handler for the token type; with
            // neither, the token only changes state.
            var handler = handlers[token.type]
            if (nextTransition.action != null) {
                handler = nextTransition.action
            }
            handler?.invoke(this, token)
            if (nextTransition.next != null) {
                state = nextTransition.next
            }
        }
        return null
    }

    /**
     * The callback runs before subParser is cleared, so handlers such as FilterHandler can still
     * read the sub-parser.
     */
    private fun finishSubParser() {
        val transition = ParserStates.transitions[state]!!
        transition.onSubParserEnd!!.invoke(this, subParser!!.buildResult())
        subParser = null
    }

    fun isInFilter(): Boolean {
        return inFilter
    }

    /**
     * End states returned by consumeToken are dropped here; with the default empty transitions map
     * an unexpected token throws instead. Returns this.
     */
    fun parseTokens(tokens: List<Token>): ExpressionParser? {
        for (token in tokens) {
            consumeToken(token)
        }
        return this
    }

    /**
     * An empty parse is allowed in any state and returns null; otherwise the state must allow
     * ending. A pending sub-parser is finished first, so an inner expression cut off by the end of
     * input still reaches its callback.
     */
    fun buildResult(): Node? {
        if (currentNode != null && !ParserStates.transitions[state]?.canEnd!!) {
            throw ValidationException("Unexpected end of expression: $expression")
        }
        if (subParser != null) {
            finishSubParser()
        }
        state = ParserState.COMPLETE
        return if (currentNode != null) rootNode else null
    }

    companion object {
        /**
         * Default handlers keyed by token type. The value argument is untyped and each entry casts
         * it to what its handler takes, so an entry given a Token where it casts to Node, or the
         * reverse, fails with a ClassCastException.
         */
        @Suppress("UNCHECKED_CAST")
        val handlers = mutableMapOf<StateKind, (parser: ExpressionParser, token: Any?) -> Unit?>(
            StateKind.ARG_VAL to {
                    parser: ExpressionParser, token ->
                ArgumentHandler.handle(parser, token as Node?)
            },
            StateKind.ARRAY_START to { parser: ExpressionParser, token -> ArrayStartHandler.handle(parser, token) },
            StateKind.ARRAY_VAL to { parser: ExpressionParser, token ->
                ArrayValueHandler.handle(parser, token as Node?)
            },
            StateKind.BINARY_OP to {
                    parser: ExpressionParser, token ->
                BinaryOpHandler.handle(parser, token as Token)
            },
            StateKind.MEMBER_ACCESS to { parser: ExpressionParser, token -> MemberAccessHandler.handle(parser, token) },
            StateKind.FILTER_FIRST to {
                    parser: ExpressionParser, token ->
                FilterFirstHandler.handle(parser, token as Node?)
            },
            StateKind.FILTER to {
                    parser: ExpressionParser, token ->
                FilterHandler.handle(parser, token as Node?)
            },
            StateKind.REFERENCE to {
                    parser: ExpressionParser, token ->
                ReferenceHandler.handle(parser, token as Token)
            },
            StateKind.DOLLAR to {
                    parser: ExpressionParser, token ->
                DollarHandler.handle(parser, token as Token)
            },
            StateKind.IDENTIFIER to {
                    parser: ExpressionParser, token ->
                IdentifierHandler.handle(parser, token as Token)
            },
            StateKind.LITERAL to {
                    parser: ExpressionParser, token ->
                LiteralHandler.handle(parser, token as Token)
            },
            StateKind.OBJ_KEY to {
                    parser: ExpressionParser, token ->
                ObjectKeyHandler.handle(parser, token as Token)
            },
            StateKind.OBJ_START to { parser: ExpressionParser, token -> ObjectStartHandler.handle(parser, token) },
            StateKind.OBJ_VAL to {
                    parser: ExpressionParser, token ->
                ObjectValueHandler.handle(parser, token as Node?)
            },
            StateKind.SUBEXPRESSION to {
                    parser: ExpressionParser, token ->
                SubexpressionHandler.handle(parser, token as Node)
            },
            StateKind.TERNARY_END to {
                    parser: ExpressionParser, token ->
                TernaryEndHandler.handle(parser, token as Node?)
            },
            StateKind.TERNARY_MID to {
                    parser: ExpressionParser, token ->
                TernaryMidHandler.handle(parser, token as Node?)
            },
            StateKind.TERNARY_START to {
                    parser: ExpressionParser, token ->
                TernaryStartHandler.handle(parser, token)
            },
            StateKind.TRANSFORM to { parser: ExpressionParser, token -> TransformHandler.handle(parser, token) },
            StateKind.UNARY_OP to {
                    parser: ExpressionParser, token -> UnaryOpHandler.handle(parser, token as Token)
            }
        )

        private object ArgumentHandler {
            // Only non-null results are appended, and the current node's args list must already
            // exist.
            fun handle(parser: ExpressionParser, node: Node?) {
                if (node != null) {
                    parser.currentNode!!.args!!.add(node)
                }
            }
        }

        private object ArrayStartHandler {
            fun handle(parser: ExpressionParser, value: Any?) {
                // The array node becomes the insertion point, and ArrayValueHandler appends to its
                // value list.
                parser.attachNode(Node(null, NodeType.ARRAY_LITERAL, null, ArrayList<Node>(), null, null, null, null, null, null, null, null, null, null, null, null))
            }
        }

        private object ArrayValueHandler {
            /**
             * A sub-parse that attached nothing yields null, which is skipped, so the list holds
             * no nulls.
             */
            fun handle(parser: ExpressionParser, node: Node?) {
                if (node != null) {
                    (parser.currentNode!!.value as ArrayList<Node?>).add(node)
                }
            }
        }

        private object BinaryOpHandler {
            /**
             * Climbs from the current node over ancestors whose operator ranks at or above the new
             * one, then wraps the node reached. Example, with * ranked above +: after a * b the
             * current node is b under *; reading + climbs to *, ancestor becomes null, + wraps *
             * and becomes the root. After a + b, reading * stops at once, so * wraps only b and
             * becomes the right child of +. Equal ranks climb, so a - b - c groups to the left.
             */
            fun handle(parser: ExpressionParser, token: Token) {
                val precedence = parser.precedences[token.value]?.precedence ?: 0
                var ancestor = parser.currentNode!!.parent
                while (ancestor?.operator != null) {
                    val antecedence = parser.precedences[ancestor.operator!!]!!.precedence
                    if (antecedence < precedence) {
                        break
                    }
                    parser.currentNode = ancestor
                    ancestor = ancestor.parent
                }
                val node = Node("" + token.value, NodeType.BINARY_EXPRESSION, null, null, null, null, parser.currentNode, null, null, null, null, null, null, null, null, null)
                parser.linkParent(parser.currentNode!!, node)
                // ancestor is the first node not climbed over, or null at the top, so attaching
                // makes the wrapper its right child or the new root.
                parser.currentNode = ancestor
                parser.attachNode(node)
            }
        }

        private object DollarHandler {
            /**
             * Read and cleared by IdentifierHandler.
             */
            fun handle(parser: ExpressionParser, token: Token) {
                parser.isDollar = true
            }
        }

        private object FilterFirstHandler {
            fun handle(parser: ExpressionParser, token: Node?) {
                // Requires an active sub-parser, which it still is when run from finishSubParser.
                // Constructor arguments are evaluated before replaceCurrent moves the insertion
                // point, so currentNode here is the node being filtered, kept inside the filter
                // node.
                val inFilter: Boolean = parser.subParser!!.isInFilter()
                parser.replaceCurrent(Node(null, NodeType.FILTER_EXPRESSION, null, true, null, token, null, null, inFilter, null, null, parser.currentNode, null, null, null, null))
            }
        }

        private object FilterHandler {
            fun handle(parser: ExpressionParser, token: Node?) {
                // Same as FilterFirstHandler except that the fourth constructor argument is null
                // instead of true.
                val inFilter: Boolean = parser.subParser!!.isInFilter()
                parser.replaceCurrent(Node(
                    null, NodeType.FILTER_EXPRESSION, null, null, null, token, null, null,
                    inFilter, null, null, parser.currentNode, null, null, null, null))
            }
        }

        private object IdentifierHandler {
            fun handle(parser: ExpressionParser, token: Token) {
                // Uses the token value when it is a String, otherwise the raw text.
                val node = Node(null, NodeType.IDENTIFIER, null, if (token.value is String) token.value else token.raw, null, null, null, null, null, null, null, null, null, null, null, null)
                // After member access on an existing expression the identifier replaces the
                // current node, keeps it in from and inherits its ref flag, so a.b yields b with
                // from set to a.
                if (parser.isChained == true) {
                    node.from = parser.currentNode
                    node.ref = node.from?.ref == true
                    parser.replaceCurrent(node)
                    parser.isChained = false
                } else {
                    if (parser.isReference != null && parser.isReference!!) {
                        node.ref = true
                        parser.isReference = false
                    }
                    if (parser.isDollar != null && parser.isDollar!!) {
                        node.relative = false
                        parser.isDollar = false
                    } else if (parser.currentNode == null) {
                        parser.inFilter = true
                    }
                    // The dollar branch has already set false; otherwise relative is true only at
                    // the start of a path or once inFilter is set.
                    if (node.relative == null) {
                        node.relative = if (parser.isFirstInPath == true || parser.inFilter) true else false
                    }
                    parser.attachNode(node)
                }
            }
        }

        private object LiteralHandler {
            fun handle(parser: ExpressionParser, token: Token) {
                parser.attachNode(Node(null, NodeType.LITERAL, null, token.value, null, null, null, null, null, null, null, null, null, null, null, null))
            }
        }

        private object MemberAccessHandler {
            fun handle(parser: ExpressionParser, value: Any?) {
                // The access chains onto the current node unless there is none, it is unary, or it
                // is binary still missing its right operand. Example: after a the next identifier
                // chains; after a + it starts a new path, which also sets inFilter.
                val chainedExpression = parser.currentNode?.let {
                    if (it.type == NodeType.BINARY_EXPRESSION) it.right != null
                    else it.type != NodeType.UNARY_EXPRESSION
                } ?: false
                parser.isChained = chainedExpression
                parser.isFirstInPath = parser.currentNode == null || !chainedExpression
                if (parser.isFirstInPath == true) {
                    parser.inFilter = true
                }
            }
        }

        private object ObjectKeyHandler {
            fun handle(parser: ExpressionParser, token: Token) {
                // A null key value becomes the string "null".
                parser.lastKey = "" + token.value
            }
        }

        private object ObjectStartHandler {
            fun handle(parser: ExpressionParser, token: Any?) {
                parser.attachNode(Node(null, NodeType.OBJECT_LITERAL, null, HashMap<String?, Node?>(), null, null, null, null, null, null, null, null, null, null, null, null))
            }
        }

        private object ObjectValueHandler {
            /**
             * lastKey must have been set by an earlier key token; null values are stored, and a
             * repeated key overwrites the earlier value.
             */
            fun handle(parser: ExpressionParser, node: Node?) {
                (parser.currentNode!!.value as HashMap<String?, Node?>)[parser.lastKey!!] = node
            }
        }

        private object ReferenceHandler {
            /**
             * Read and cleared by the next non-chained identifier.
             */
            fun handle(parser: ExpressionParser, token: Token) {
                parser.isReference = true
            }
        }

        private object SubexpressionHandler {
            fun handle(parser: ExpressionParser, node: Node) {
                // The sub-parser's whole tree goes in as one node and becomes the insertion point.
                parser.attachNode(node)
            }
        }

        private object TernaryEndHandler {
            fun handle(parser: ExpressionParser, node: Node?) {
                parser.currentNode!!.alternate = node
            }
        }

        private object TernaryMidHandler {
            fun handle(parser: ExpressionParser, node: Node?) {
                parser.currentNode!!.consequent = node
            }
        }

        private object TernaryStartHandler {
            fun handle(parser: ExpressionParser, token: Any?) {
                // The tree built so far is passed into a new conditional root, which becomes the
                // insertion point; TernaryMidHandler and TernaryEndHandler write to the current
                // node, so they fill this node only while it stays current.
                parser.rootNode = Node(null, NodeType.CONDITIONAL_EXPRESSION, null, null, null, null, null, null, null, null, null, null, null, parser.rootNode, null, null)
                parser.currentNode = parser.rootNode
            }
        }

        private object TransformHandler {
            fun handle(parser: ExpressionParser, token: Any?) {
                // The current node's value, stringified so that null gives "null", becomes the
                // name, and the transform node takes that node's place in the tree.
                val name = "" + parser.currentNode!!.value
                parser.replaceCurrent(Node(null, NodeType.TRANSFORM, name, null, null, null, null, null, null, null, null, null, ArrayList(), null, null, null))
            }
        }

        private object UnaryOpHandler {
            fun handle(parser: ExpressionParser, token: Token) {
                // The unary node becomes the insertion point, so its operand attaches as its right
                // child.
                parser.attachNode(Node("" + token.value, NodeType.UNARY_EXPRESSION, null, null, null, null, null, null, null, null, null, null, null, null, null, null))
            }
        }
    }


}
