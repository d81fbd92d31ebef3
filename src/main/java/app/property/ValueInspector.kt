package app.property

import app.schema.tree.Ref

/**
 * Tells the kinds of value the evaluator walks apart, and reads and writes through [Ref]s.
 */
object ValueInspector {

    fun isNull(o: Any?): Boolean = o == null

    /**
     * Arrays and collections: both are read by index.
     */
    fun isArray(o: Any?): Boolean = o is Array<*> || o is Collection<*>

    fun isMap(o: Any?): Boolean = o is Map<*, *>

    /**
     * The value a Ref stands for (followed through nested Refs); any other value as it is.
     */
    fun unwrap(o: Any?): Any? {
        var value = o
        while (value is Ref) {
            value = value.getter()
        }
        return value
    }

    fun assign(ref: Ref, value: Any?) {
        ref.setter(value)
    }
}
