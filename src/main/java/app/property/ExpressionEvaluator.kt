/*
 * Evaluates a tree of Node values against a data object by dispatching each node, by its type, to
 * a stateless function object held in a companion map. Each of those objects calls back into
 * evaluate or the private helpers, so evaluation recurses down the tree. Results are normalized
 * unless the node is flagged as a reference, so a Ref can reach an operator or assign unchanged.
 * Filtering temporarily replaces currentItem so that relative identifiers resolve against each
 * element in turn. Any failure is wrapped in a SchemaRuntimeException and passed to errorHandler,
 * and evaluate then returns null.
 */
package app.property

import app.date.error.ConversionException
import app.date.error.SchemaRuntimeException
import app.schema.tree.FlagRegistry
import app.schema.tree.Node
import app.schema.tree.Ref
import expression.builtins.Operator
import app.date.ZonedDateHelper
import app.expression.token.IndexKey
import app.expression.token.NodeType

import java.util.Objects

/**
 * currentItem is the only mutable field: filterCollection changes it while predicates run, and
 * relative identifiers read it.
 */
class ExpressionEvaluator(
    private val operators: HashMap<String, Operator> = HashMap(),
    private val transforms: HashMap<String, (List<Any?>) -> Any?> = HashMap(),
    private val data: Any? = null,
    private var currentItem: Any? = null,
    private val converter: ZonedDateHelper = ZonedDateHelper(null),
    private val errorHandler: (Throwable) -> Unit = NoOpErrorHandler,
) {

    private companion object {
        /**
         * A NodeType with no entry here makes the `!!` lookups in evaluate and assign throw, and
         * that failure is reported through errorHandler.
         */
        private val evaluators: Map<NodeType, (ExpressionEvaluator, Node) -> Any?> = mapOf(
            NodeType.ARRAY_LITERAL to ArrayLiteralEvaluator,
            NodeType.BINARY_EXPRESSION to BinaryExpressionEvaluator,
            NodeType.CONDITIONAL_EXPRESSION to ConditionalExpressionEvaluator,
            NodeType.FILTER_EXPRESSION to FilterExpressionEvaluator,
            NodeType.IDENTIFIER to IdentifierEvaluator,
            NodeType.LITERAL to LiteralEvaluator,
            NodeType.OBJECT_LITERAL to ObjectLiteralEvaluator,
            NodeType.TRANSFORM to TransformEvaluator,
            NodeType.UNARY_EXPRESSION to UnaryExpressionEvaluator
        )
    }

    private object ArrayLiteralEvaluator : (ExpressionEvaluator, Node) -> Any? {
        override fun invoke(
            evaluator: ExpressionEvaluator,
            node: Node
        ): Any? = evaluator.evaluateNodes(node.value as List<Node>)
    }

    private object BinaryExpressionEvaluator : (ExpressionEvaluator, Node) -> Any? {
        override fun invoke(
            evaluator: ExpressionEvaluator,
            node: Node
        ): Any? {

            val operatorSymbol = node.operator!!

            // Marking the left node as a reference makes its evaluation return the raw Ref instead
            // of a normalized value, so the assignment operator can write through it. The flag
            // stays set on the node for later evaluations.
            if (operatorSymbol == ":=") {
                node.left!!.ref = true
            }

            // An unknown operator symbol throws here, and the enclosing evaluate catches it.
            val op = evaluator.operators[operatorSymbol]!!.eval

            // Both operands are always evaluated, left first, before the operator runs, so nothing
            // short-circuits.
            val left = evaluator.evaluate(node.left!!)
            val right = evaluator.evaluate(node.right!!)

            val result = op(left, right)
            return result
        }
    }

    private object ConditionalExpressionEvaluator : (ExpressionEvaluator, Node) -> Any? {
        override fun invoke(
            evaluator: ExpressionEvaluator,
            node: Node
        ): Any? {

            val result = evaluator.evaluate(node.test!!)

            // Only null and false count as false, so a test yielding 0 or "" still takes the
            // consequent branch.
            return if (result != null && result != false) {
                // without a consequent the test result itself is returned
                if (node.consequent != null) {
                    evaluator.evaluate(node.consequent!!)
                } else {
                    result
                }
            } else {
                // A falsy test with no alternate throws on `!!`, and the caller receives null
                // after the error is reported.
                evaluator.evaluate(node.alternate!!)
            }
        }
    }

    private object FilterExpressionEvaluator : (ExpressionEvaluator, Node) -> Any? {
        override fun invoke(
            evaluator: ExpressionEvaluator,
            node: Node
        ): Any? {
            val subject = evaluator.evaluate(node.subject!!)

            if (subject != null) {
                // A relative filter runs the expression as a predicate over the elements;
                // node.value true asks for the first match only. Otherwise the expression yields a
                // key into the subject.
                return if (node.relative == true) {
                    evaluator.filterCollection(subject, node.expr!!, node.value == true)
                } else {
                    evaluator.resolveReference(subject, node.expr!!)
                }
            } else {
                return null
            }
        }
    }

    /**
     * Returns either the first matching element or a Ref whose getter yields the list of all
     * matching values.
     */
    private fun filterCollection(subject: Any, predicate: Node, isSingle: Boolean) : Ref {

        // A predicate result is rejected only when it is null or false, matching the conditional's
        // truth rule.
        val ignoredValues = arrayOf(null, false)

        val before = currentItem
        val items = NodeFactory.children(subject)

        val result = try { if (isSingle) {
            // first throws when nothing matches. The exception passes through finally and is
            // reported by evaluate.
            items.first {
                currentItem = it.getter() // set, then evaluate
                evaluate(predicate) !in ignoredValues
            }
        } else {
            // matches are collected right away, while each item is the current one
            val matches = items
                .filter {
                    currentItem = it.getter()
                    evaluate(predicate) !in ignoredValues
                }
                .map {
                    ValueInspector.unwrap(it)
                }
            // The matches are already computed, so reading this Ref later does not re-run the
            // predicate.
            Ref(null, { matches }, null, 4, null)
        } } finally {
            // Restoring the previous item, even after an exception, keeps nested filters and later
            // relative identifiers tied to the outer element.
            currentItem = before
        }

        return result
    }

    private fun resolveReference(reference: Any, predicate: Node) : Ref? {

        // The predicate's type chooses the lookup. For example, 2.0 becomes index 2, "name"
        // becomes a property lookup, and a boolean gives null.
        return when(val resolvedPredicate = evaluate(predicate)) {
            is IndexKey -> NodeFactory.nodeAtIndexKey(reference, resolvedPredicate)
            is Number -> NodeFactory.nodeAtIndex(reference, resolvedPredicate.toInt())
            is String -> NodeFactory.getProperty(reference, resolvedPredicate)
            else -> null
        }
    }

    private object IdentifierEvaluator : (ExpressionEvaluator, Node) -> Any? {
        override fun invoke(
            evaluator: ExpressionEvaluator,
            node: Node
        ): Any? {

            // The context is chosen in this order: an explicit from sub-expression, then the
            // current item for relative names (falling back to data), then data.
            val resolvedDataContext = if (node.from != null) {
                // data context given by a sub-expression
                evaluator.evaluate(node.from!!)
            } else {
                if (node.relative == true) {
                    // current item
                    evaluator.currentItem ?: evaluator.data
                } else {
                    // default
                    evaluator.data
                }
            }

            return if (resolvedDataContext != null) {
                // Within a relative scope, the bare name "it" refers to the context itself rather
                // than to a property named "it".
                if (node.value == "it" && node.relative == true && node.from == null) {
                    Ref(
                        resolvedDataContext,
                        { resolvedDataContext }, null, 4, null
                    )
                } else {
                    NodeFactory.namedProperty(resolvedDataContext, node.value as String)
                }
            } else {
                null
            }
        }
    }

    private object LiteralEvaluator : (ExpressionEvaluator, Node) -> Any? {
        override fun invoke(
            evaluator: ExpressionEvaluator,
            node: Node
        ): Any? = evaluator.normalizeValue(node.value)
    }

    private object ObjectLiteralEvaluator : (ExpressionEvaluator, Node) -> Any? {
        override fun invoke(
            evaluator: ExpressionEvaluator,
            node: Node
        ): Any? = evaluator.evaluateNodeMap(node.value!! as Map<String, Node>)
    }

    private object TransformEvaluator : (ExpressionEvaluator, Node) -> Any? {
        override fun invoke(
            evaluator: ExpressionEvaluator,
            node: Node
        ): Any? {

            // An unregistered transform name throws ConversionException, which evaluate catches
            // and reports.
            val transform = evaluator.transforms[node.name]
                ?: throw ConversionException("Transform '${node.name}' is not defined.")

            // Arguments are evaluated in order and normalized before the transform sees them.
            val arguments = evaluator.evaluateNodes(node.args!!)

            return transform(arguments.toList())
        }
    }

    private object UnaryExpressionEvaluator : (ExpressionEvaluator, Node) -> Any? {
        override fun invoke(
            evaluator: ExpressionEvaluator,
            node: Node
        ): Any? {

            val operatorSymbol = node.operator!!

            val op = evaluator.operators[operatorSymbol]!!.eval

            val arg = evaluator.evaluate(node.right!!)

            // A unary operator receives null as its left operand and its argument as the right
            // one.
            return op(null, arg)
        }
    }

    private fun evaluateNodes(
        nodes: List<Node>
    ) = nodes.map { evaluate(it) }

    /**
     * Keys are kept as written, and each value is evaluated in the map's iteration order.
     */
    private fun evaluateNodeMap(
        nodes: Map<String, Node>
    ) = nodes.map { it.key to evaluate(it.value) }.toMap()

    private fun normalizeValue(value: Any?) : Any? {

        var value = ValueInspector.unwrap(value)
        val dates: ZonedDateHelper.Companion = ZonedDateHelper.Companion

        // Whole numbers become Int. For example, 3.0 gives asInt 3, and 3f equals 3.0f, so the
        // value becomes 3, while 3.5 stays a Double.
        if (value is Number) {
            val asInt = value.toInt()
            if ((asInt.toFloat()).compareTo(value.toFloat()) == 0) {
                value = asInt
            }
        } else if (dates.isDateLike(value)) {
            value = converter.toZonedDateTime(value)
        } else if (value is String) {
            // if it's a flag - don't parse
            if (!FlagRegistry.isFlagSet(value)) {
                // date-like strings become dates
                converter.tryParseDate(value)?.let {
                    value = it
                }
            }
        }

        return value
    }

    /**
     * Calls the node's evaluator directly, not through evaluate, so the result is never
     * normalized. It must already be a Ref for the write to happen.
     */
    fun assign(node: Node, value: Any?) {
        Objects.requireNonNull(node, "Cannot resolve value from null Node.")
        try {
            val result = evaluators[node.type]!!(this, node)

            if (result !is Ref) {
                throw  UnsupportedOperationException("Result is not assignable: $result")
            }

            ValueInspector.assign(result, value)
        } catch (t: Throwable) {
            errorHandler(
                SchemaRuntimeException(
                    "Unexpected error on assignment: ${t.message}",
                    t
                )
            )
        }
    }

    fun evaluate(node: Node): Any? {
        Objects.requireNonNull(node, "Cannot resolve value from null Node.")
        try {

            val result = evaluators[node.type]!!(this, node)

            // references are returned as they are, everything else is normalized
            if (node.ref == true) {
                return result
            } else {
                return normalizeValue(result)
            }
        } catch (t: Throwable) {
            errorHandler(
                SchemaRuntimeException(
                    "Unexpected error on evaluation: ${t.message}",
                    t
                )
            )
        }

        // This is reached only after an error has been handled, so callers cannot tell a failure
        // from a genuine null result.
        return null
    }

    /**
     * The default handler discards errors, so with it a failed evaluation simply yields null.
     */
    private object NoOpErrorHandler : (Throwable) -> Unit {
        override fun invoke(p1: Throwable) {
        }
    }
}
