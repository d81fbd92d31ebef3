package app.property

import app.date.error.LookupException
import app.schema.tree.Ref
import app.expression.token.IndexKey

/**
 * NodeFactory
 *
 * Creates schema tree [Ref] nodes.
 *
 * Goal:
 * Isolate and normalize differences between the various supported data structures:
 *
 *  - Arrays
 *  - Lists / Sets (Collections)
 *  - Maps
 *  - POJOs (Plain Old Java Objects)
 *
 * Behavioral guarantees:
 *  - Support for mutable and immutable collections
 */
object NodeFactory {

	/**
	 * The index is captured as given. Bounds are checked only when the getter or setter runs.
	 */
	fun arrayNode(os: Array<Any?>, i: Int): Ref {
		return Ref(
			os,
			{ os[i] },
			{ v -> os[i] = v }
		)
	}

	/**
	 * Factory used to create a schema node associated with
	 * a key in a `Map<String, Any?>`.
	 *
	 * Unified behavior:
	 *  - Provides both a getter and a setter depending on map mutability
	 *
	 * Important note:
	 * In the case of an immutable map, the setter explicitly refuses mutation
	 * (fail-fast error rather than silent behavior)
	 */
	fun mapNode(map: Map<String, Any?>,key: String):Ref {
		// Whether writes are allowed is decided once, from the runtime type of map when the node
		// is built.
		return Ref(
			map,
			{ map[key] },
			when (map) {
				is MutableMap<String, Any?> -> { v -> map[key] = v }
				else -> { v -> throw UnsupportedOperationException("Cannot re-associate key '$key' of immutable map: $map") }
			}
		)
	}
	fun mapProperty(map: Map<String, Any?>, key: String): Ref = mapNode(map, key)

	/**
	 * Any collection can be read, sets included, by copying it to an array in iteration order on
	 * every read. Only a MutableList can be written.
	 */
	fun collectionNode(coll: Collection<Any?>, i: Int): Ref {
		val setter: (Any?) -> Unit = when (coll) {
			is MutableList<Any?> -> { v -> coll[i] = v }
			else -> { v -> throw UnsupportedOperationException("Cannot reassign indexed element '$i' of immutable collection: $coll") }
		}
		return Ref(
			coll,
			{ coll.toTypedArray()[i] },
			setter
		)
	}

	fun nodeAtIndex(o: Any?,i:Int):Ref {
		val obj=ValueInspector.unwrap(o)
		return when(obj) {
			is Array<*> -> arrayElement(obj as Array<Any?>,i)
			is Collection<*> -> collectionElement(obj as Collection<Any?>,i)
			else -> throw LookupException("Cannot read indexed element '$i' of $o")
		}
	}
	fun nodeAtIndexKey(o: Any?,c: IndexKey):Ref {
		val obj=ValueInspector.unwrap(o)
		return when(obj) {
			is Array<*> -> arrayElement(obj as Array<Any?>,c.index)
			is Collection<*> -> collectionElement(obj as Collection<Any?>,c.index)
			else -> throw LookupException("Cannot read indexed element '$c' of $obj")
		}
	}
	fun getProperty(o: Any?,prop:String):Ref {
		val obj=ValueInspector.unwrap(o)
		return when {
			// A null value yields a node that always reads null, instead of the exception
			// namedProperty throws.
			ValueInspector.isNull(obj) -> Ref(
				o,
				{ null }, null, 4, null
			)
			// The property name is the index here: "2" reads element 2 and "-1" the last.
			// Non-numeric text throws NumberFormatException.
			ValueInspector.isArray(obj) -> nodeAtIndex(obj,prop.toInt())
			else -> namedProperty(obj,prop)
		}
	}
	// negative indexes count from the end
	fun arrayElement(os: Array<Any?>, i: Int): Ref {
		// With size 5, i = -2 gives 3, while -6 gives -1, which fails on access.
		val idx = if (i < 0) os.size - -i else i
		return arrayNode(os, idx)
	}

	fun collectionElement(coll: Collection<Any?>, i: Int): Ref {
		val idx = if (i < 0) coll.size - -i else i
		return collectionNode(coll, idx)
	}

	/**
	 * Maps and plain objects are not split. They yield one node with no owner and no setter.
	 */
	fun children(o:Any?):List<Ref> {
		val obj=ValueInspector.unwrap(o)
		return when(obj) {
			is Array<*> -> arrayChildren(obj as Array<Any?>)
			is Collection<*> -> collectionChildren(obj as Collection<Any?>)
			else -> singleChild(obj)
		}
	}
	fun arrayChildren(os: Array<Any?>): List<Ref> = os.indices.map { i -> arrayNode(os, i) }

	fun collectionChildren(coll: Collection<Any?>): List<Ref> = coll.mapIndexed { i, _ -> collectionNode(coll, i) }

	fun namedProperty(o:Any?,prop:String):Ref {
		val obj=ValueInspector.unwrap(o)
		return when {
			ValueInspector.isNull(obj) -> throw LookupException("Cannot read inner field '$prop' of $obj")
			ValueInspector.isArray(obj) ->  throw LookupException("Cannot read named property '$prop' of array: $obj")
			ValueInspector.isMap(obj)  -> mapProperty(obj as Map<String,Any?>,prop)
			else -> reflectProperty(obj!!,prop)
		}
	}

	/**
	 * Creates a node for a named property of a plain object.
	 *
	 * A public field is read and written directly; otherwise the
	 * getter and setter methods are used.
	 */
	fun reflectProperty(o:Any,prop:String): Ref {
		// Both accessors are resolved now, so a missing getter throws here while a missing setter
		// fails only on assignment.
		return Ref(
			o,
			BeanAccessor.createGetter(o, prop),
			BeanAccessor.createSetter(o,prop)
		)
	}


	fun singleChild(o:Any?):List<Ref> {
		return listOf(Ref(null, { o }, null, 4, null))
	}
}
