/*
 * Evaluates expressions and reads or writes paths against a shared ticket and a volatile data map,
 * using one evaluator that is created on first use. setTicketContext must run before any
 * evaluation because it sets dataOptions; it also clears the cache. resolve and set work on paths
 * with "ticket." removed and share a cache that only non-volatile set fills. evaluateConfig,
 * removeElement, evaluateCondition and validate are built on resolve, set and evaluate.
 */
package com.jaldelin.applicationservice.domain.reporting

import android.util.Log
import app.core.util.MiscUtilsKt
import app.expression.EvaluatorConfig
import app.expression.ExpressionEvaluator
import app.expression.Options
import com.jaldelin.applicationservice.database.rawjson.ticket.TicketRawJson
import com.jaldelin.applicationservice.domain.reporting.config.ObjectCreationConfig
import com.jaldelin.applicationservice.domain.reporting.expression.EntityClassRegistry

object ExpressionContext {

    private val TAG = ExpressionContext::class.java.simpleName

    /**
     * Set only in setTicketContext, so any evaluation before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dataOptions: Options
    private val engine by lazy {
        // Evaluator errors go to errorHandler when one is set and are dropped otherwise.
        ExpressionEvaluator(
            EvaluatorConfig.Builder().build(),
            { errorHandler?.invoke(it) }
        )
    }
    private val functions by lazy { EntityClassRegistry.buildDestinations() }
    var errorHandler: ((Throwable) -> Unit)? = null

    private val globalContext = mutableMapOf<String, Any?>()
    /**
     * Empty when the "volatile" entry is missing or is not a Map.
     */
    val volatileContext: Map<String, Any>
        get() = globalContext["volatile"] as? Map<String, Any> ?: emptyMap()
    /**
     * Keys are root paths, and a stored null still counts as a hit because resolve checks
     * containsKey.
     */
    private val cache = hashMapOf<String, Any?>()

    /**
     * Returns true when the destination resolves to null, or when it is a list with no element
     * whose _uuid equals objectIdent.
     */
    private fun isDefined(config: ObjectCreationConfig): Boolean {
        return when (val element = resolve(config.destination)) {
            is List<*> -> resolve("${config.destination}[_uuid=='${config.objectIdent}']") == null
            else -> element == null
        }
    }

    private fun evaluate(
        expression: String,
        context: Any?
    ): Boolean {
        // A thrown error, or a non-Boolean result failing the cast, is logged and counts as true,
        // so that condition or rule passes.
        try {
            return engine.evaluate(expression, context, dataOptions) as Boolean
        } catch (throwable: Throwable) {
            Log.w(
                TAG,
                "Unexpected error during evaluating expression '$expression'.",
                throwable
            )
        }
        return true
    }

    fun evaluateConfig(config: ObjectCreationConfig?): Any? {
        config ?: return null

        val creationConfig = EntityClassRegistry.toTicketRecord(config) ?: return null
        return when {
            // Builds the node only when isDefined is true, meaning no object with this ident
            // exists yet.
            isDefined(config) -> engine.evaluateNode(
                creationConfig,
                functions,
                globalContext,
                dataOptions
            )
            else -> null
        }
    }

    fun resolve(path: String, volatile: Boolean = false): Any? {
        return when {
            volatile -> engine.evaluate(path, volatileContext, dataOptions)
            else -> {
                val rootPath = path.toRootPath()
                // Reads from the cache without filling it, so values are cached only through set.
                if (cache.containsKey(rootPath)) cache[rootPath]
                else engine.evaluate(
                    rootPath,
                    globalContext["ticket"],
                    dataOptions
                )
            }
        }
    }

    private fun String.toRootPath() = replace("ticket.", MiscUtilsKt.empty(String))

    fun removeElement(config: ObjectCreationConfig?, uuid: String?) {
        val destination = config?.destination
        if (destination == null || uuid == null) {
            Log.e(TAG, "Cannot remove element without a creation config($config) or uuid($uuid) for it")
            return
        }

        // The matched element is removed in place, and the list is written back through set so
        // nested cache keys are dropped.
        @Suppress("UNCHECKED_CAST")
        val list = resolve(destination) as? MutableList<Any>
        list?.remove(resolve("${destination}[_uuid=='${uuid}']"))
        set(destination, list)
    }

    fun evaluateCondition(expression: String): Boolean {
        // A blank condition passes without calling the evaluator.
        return if (expression.isBlank()) true
        else evaluate(expression, globalContext)
    }

    fun set(
        path: String,
        value: Any?,
        volatile: Boolean = false
    ) {
        // Volatile writes never touch the cache.
        if (!volatile) {
            val rootPath = path.toRootPath()
            // Cached values nested under the assigned path no longer match the ticket.
            cache.keys.removeAll { it.startsWith("$rootPath.") || it.startsWith("$rootPath[") }
        }
        when {
            volatile -> engine.assign(
                path,
                volatileContext,
                dataOptions,
                value
            )
            // Skips the assignment when the cached value equals the new one; otherwise the cache
            // and the ticket are updated together.
            cache[path.toRootPath()] != value -> {
                cache[path.toRootPath()] = value
                engine.assign(
                    path.toRootPath(),
                    globalContext["ticket"],
                    dataOptions,
                    value
                )
            }
        }
    }

    fun setTicketContext(ticketRawJson: TicketRawJson, volatileDataContext: Map<String, Any>) {
        globalContext["ticket"] = ticketRawJson
        globalContext["volatile"] = volatileDataContext

        // The time zone id may be null when any part of the address chain is missing.
        dataOptions = Options(ticketRawJson.affected?.addressData?.geo?.timeZoneId)
        cache.clear()
    }

    fun validate(
        validationRules: Map<String, String>,
        value: Any?
    ): List<String> {
        // Exposes the checked value to rule expressions under "value" only while the rules run.
        globalContext["value"] = value
        val errors = mutableListOf<String>()
        // Keys are expressions and values are messages; a message is collected when its expression
        // is false, so a rule that fails to evaluate adds nothing.
        validationRules.forEach { (expression, error) ->
            val validationError = error.takeIf { !evaluate(expression, globalContext) }
            validationError?.let {
                errors.add(it)
            }
        }
        globalContext.remove("value")
        return errors
    }
}
