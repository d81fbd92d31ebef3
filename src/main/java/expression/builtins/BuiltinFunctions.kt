/*
 * Builds the table of named built-in functions that expression code can call, with each name
 * mapped to a lambda that takes a positional argument list. buildTransforms fills one HashMap with
 * general entries, then adds math, string, date and duration groups; because putAll overwrites, a
 * later group would replace an earlier entry with the same key. Most lambdas read arguments with
 * getOrNull, so a missing argument is treated as null, and many return null when the input has the
 * wrong type. Arithmetic goes to Operators.INSTANCE and date work goes to the ZonedDateHelper
 * companion; many string results are passed through FlagRegistry.markFlag before they are
 * returned.
 */
package expression.builtins

import app.schema.tree.FlagRegistry
import app.schema.tree.PlatformChecks
import app.date.DateModifier
import app.date.ZonedDateHelper
import app.calendar2.DateUnit
import app.property.BeanAccessor
import java.util.Locale

/**
 * Holds no mutable state of its own; callers get the function table through getTransforms.
 */
object BuiltinFunctions {
    // ZonedDateHelper is Java: its Companion field, named as a value (a call through the name finds the class)
    private val dates: ZonedDateHelper.Companion = ZonedDateHelper.Companion

    /**
     * A Number is truncated by toInt, so 2.9 gives 2; null or any non-Number gives the default d.
     */
    private fun asInt(o: Any?, d: Int = 0): Int = (o as? Number)?.toInt() ?: d

    /**
     * Maps one modifier argument to a RegexOption, or to null when nothing matches, so that
     * mapNotNull in "regex" drops it.
     */
    private fun regexOption(it: Any?): RegexOption? = when (it) {
        "" -> RegexOption.MULTILINE
        "" -> RegexOption.IGNORE_CASE
        else -> null
    }


    /**
     * Order matters: addDateTransforms must put "getDate" and "getTime" into the map before it
     * aliases them. Any key added by a later helper replaces the same key added earlier.
     */
    private fun buildTransforms(): HashMap<String, Function1<List<Any?>, Any?>> {
        val transforms = hashMapOf<String, Function1<List<Any?>, Any?>>(
            "jsonSafeFormat" to {
                val jsonValue = it.getOrNull(0)
                if (jsonValue != null) {
                    val input = jsonValue.toString()
                    // Escapes each character separately with Operators.INSTANCE.escapeChar and
                    // joins the results; a null argument skips this and returns a plain "" without
                    // markFlag.
                    FlagRegistry.markFlag(input.map { c -> Operators.INSTANCE.escapeChar(c) }.joinToString(""))
                } else ""
            },
            "isPlatformJs" to { PlatformChecks.isJs() },
            "isPlatformJvm" to { PlatformChecks.isJvm() },
            "isPlatformIos" to { PlatformChecks.isIos() },
            "isPlatformAndroid" to { PlatformChecks.isAndroid() },
            "typeOf" to {
                val value = it.getOrNull(0)
                // The branches are checked in order, so a date is recognised before the array and
                // bean checks. Arrays and Collections both report "array", beans report "unknown",
                // and anything else reports "object".
                FlagRegistry.markFlag(when {
                    value == null -> "null"
                    value is String -> "string"
                    value is Number -> "number"
                    value is Boolean -> "boolean"
                    dates.isZonedDateTime(value) -> "date"
                    value is Array<*> -> "array"
                    value is Collection<*> -> "array"
                    BeanAccessor.isBean(value) -> "unknown"
                    else -> "object"
                })
            },
            "sizeOf" to {
                // Arrays and Collections give their element count and Strings give their length;
                // null or any other type gives null.
                when (val value = it.getOrNull(0)) {
                    is Array<*> -> value.size
                    is Collection<*> -> value.size
                    is String -> value.length
                    else -> null
                }
            }
        )
        addMathTransforms(transforms)
        addStringTransforms(transforms)
        addDateTransforms(transforms)
        addDurationTransforms(transforms)

        return (transforms)
    }

    /**
     * A new map is built on every call, so adding or removing entries in one caller's map does not
     * change what other callers get.
     */
    fun getTransforms(): HashMap<String, Function1<List<Any?>, Any?>> = buildTransforms()

    private fun addMathTransforms(target: HashMap<String, Function1<List<Any?>, Any?>>) {
        target.putAll(
            listOf(
                "sum" to { v: List<Any?> -> v.filterIsInstance<Number>().fold(0f) { acc, n -> acc + n.toFloat() } },
                "add" to {
                    // The binary operators all read the first two arguments, so a missing operand
                    // reaches Operators as null.
                    Operators.INSTANCE.add(it.getOrNull(0), it.getOrNull(1))
                },
                "sub" to {
                    Operators.INSTANCE.subtract(
                        it.getOrNull(0),
                        it.getOrNull(1)
                    )
                },
                "times" to {
                    Operators.INSTANCE.multiply(
                        it.getOrNull(0),
                        it.getOrNull(1)
                    )
                },
                "div" to { Operators.INSTANCE.divide(it.getOrNull(0), it.getOrNull(1)) },
                "mod" to { Operators.INSTANCE.mod(it.getOrNull(0), it.getOrNull(1)) },
                "pow" to { Operators.INSTANCE.pow(it.getOrNull(0), it.getOrNull(1)) },
                "abs" to { Operators.INSTANCE.abs(it.getOrNull(0)) },
                "" to {
                    // A Number argument returns the result of Operators.INSTANCE.isSpecialValue;
                    // null or a non-Number returns true.
                    val value = it.getOrNull(0) as? Number
                    value?.let { it1 -> Operators.INSTANCE.isSpecialValue(it1) } ?: true
                },
            )
        )
    }

    /**
     * Each entry builds a DateModifier from the first argument via asInt, so years(2.7) gives 2
     * YEARS and a missing count gives 0.
     */
    private fun addDurationTransforms(target: HashMap<String, Function1<List<Any?>, Any?>>) {
        target.putAll(
            listOf(
                "years" to { DateModifier(asInt(it.getOrNull(0)), DateUnit.YEARS) },
                "months" to { DateModifier(asInt(it.getOrNull(0)), DateUnit.MONTHS) },
                "days" to { DateModifier(asInt(it.getOrNull(0)), DateUnit.DAYS) },
                "businessDays" to { DateModifier(asInt(it.getOrNull(0)), DateUnit.BUSINESS_DAYS) },
                "hours" to { DateModifier(asInt(it.getOrNull(0)), DateUnit.HOURS) },
                "minutes" to { DateModifier(asInt(it.getOrNull(0)), DateUnit.MINUTES) },
                "seconds" to { DateModifier(asInt(it.getOrNull(0)), DateUnit.SECONDS) },
                "milliseconds" to { DateModifier(asInt(it.getOrNull(0)), DateUnit.MILLISECONDS) },
            )
        )
    }

    private fun addDateTransforms(target: HashMap<String, Function1<List<Any?>, Any?>>) {
        // Uses !!, so it may only be called after dates.isZonedDateTime has accepted the value, as
        // every caller below does.
        fun zdt(v: Any?) = dates.asZonedDateTime(v!!)
        target.putAll(
            listOf(
                "now" to { v: List<Any?> -> dates.now() },
                "setDate" to {
                    val v = it.getOrNull(0)
                    if (!dates.isZonedDateTime(v)) null
                    else {
                        val zoned = zdt(v)

                        // With a Number, arguments 1 to 3 are year, month and day, where a missing
                        // month defaults to 0 and a missing day to 1; for example, (d, 5, 3) gives
                        // year 5, month 3, day 1. Any other type uses year 0, month 1, day 1.
                        when (it.getOrNull(1)) {
                            is Number -> dates.withDate(
                                zoned, asInt(
                                    it.getOrNull(1)
                                ), asInt(it.getOrNull(2)), asInt(it.getOrNull(3), 1)
                            )

                            is String -> {
                                // Missing parts default to "0", "0" and "1"; a part that is not
                                // numeric makes toInt throw NumberFormatException.
                                val (year, month, day) = (it.getOrNull(1) as String).split(*charArrayOf())
                                    .let { x ->
                                        Triple(
                                            x.getOrNull(0) ?: "0",
                                            x.getOrNull(1) ?: "0",
                                            x.getOrNull(2) ?: "1"
                                        )
                                    }
                                // two-digit years are taken as 19xx
                                val yearInt = year.toInt().let { y -> if (y < 100) y + 1900 else y }
                                val monthInt = month.toInt()
                                val dayInt = day.toInt()
                                dates.withDate(zoned, yearInt, monthInt, dayInt)
                            }

                            else -> dates.withDate(zoned, 0, 1, 1)
                        }
                    }
                },
                "setTime" to {
                    val v = it.getOrNull(0)
                    if (!dates.isZonedDateTime(v)) null
                    else {
                        val zoned = zdt(v)

                        // With a Number, arguments 1 to 4 are hour, minute, second and
                        // millisecond, and each missing one is 0; any other type sets all four to
                        // 0.
                        when (it.getOrNull(1)) {
                            is Number -> dates.withTime(
                                zoned,
                                asInt(it.getOrNull(1)),
                                asInt(it.getOrNull(2)),
                                asInt(it.getOrNull(3)),
                                asInt(it.getOrNull(4))
                            )

                            is String -> {
                                // Missing parts default to "0". Destructuring four components
                                // needs the list to have exactly four entries, which the
                                // Triple-like padding guarantees.
                                val (h, m, s, ms) = (it.getOrNull(1) as String).split(*charArrayOf())
                                    .let { x ->
                                        listOf(
                                            x.getOrNull(0) ?: "0",
                                            x.getOrNull(1) ?: "0",
                                            x.getOrNull(2) ?: "0",
                                            x.getOrNull(3) ?: "0"
                                        )
                                    }
                                val hours = h.toInt()
                                val minutes = m.toInt()
                                val seconds = s.toInt()
                                val millis = ms.toInt()
                                dates.withTime(
                                    zoned,
                                    hours,
                                    minutes,
                                    seconds,
                                    millis
                                )
                            }

                            else -> dates.withTime(zoned, 0, 0, 0, 0)
                        }
                    }
                },
                "getDate" to {
                    // An empty argument list means the start of the current day, but an explicit
                    // null argument fails the date check and returns null.
                    if (it.isEmpty()) dates.atStartOfDay(dates.now())
                    else {
                        val v = it.getOrNull(0)
                        if (!dates.isZonedDateTime(v)) null
                        else {
                            val zoned = zdt(v)
                            dates.atStartOfDay(zoned)
                        }
                    }
                },
                "getTime" to {
                    // Like getDate, no arguments uses dates.now(), while a non-date argument
                    // returns null.
                    if (it.isEmpty()) dates.withTodayDate(dates.now())
                    else {
                        val v = it.getOrNull(0)
                        if (!dates.isZonedDateTime(v)) null
                        else {
                            val zoned = zdt(v)
                            dates.withTodayDate(zoned)
                        }
                    }
                },
                "getDay" to {
                    val v = it.getOrNull(0)
                    if (!dates.isZonedDateTime(v)) null
                    else {
                        dates.getDayOfWeek(zdt(v))
                    }
                },
                "format" to {
                    val v = it.getOrNull(0)
                    val format = it.getOrNull(1)
                    // There are three cases: a date with a String pattern is formatted with that
                    // pattern, a date without one becomes an ISO string, and anything else uses
                    // toString, which turns null into "null".
                    FlagRegistry.markFlag(
                        if (dates.isZonedDateTime(v) && format is String) {
                            dates.formatDate(zdt(v), format)
                        } else if (dates.isZonedDateTime(v)) {
                            dates.toIsoString(zdt(v))
                        } else {
                            v.toString()
                        }
                    )
                },
                "timeFormat" to {
                    val v = it.getOrNull(0)
                    // Non-dates return null; otherwise the date is formatted with the pattern from
                    // dates.getDatePattern() and then marked.
                    if (!dates.isZonedDateTime(v)) null
                    else FlagRegistry.markFlag(dates.formatDate(zdt(v), dates.getDatePattern() + ""))
                },
                "dateFormat" to {
                    val v = it.getOrNull(0)
                    if (!dates.isZonedDateTime(v)) null
                    else FlagRegistry.markFlag(
                        dates.formatDate(
                            zdt(v), dates.getDatePattern()
                        )
                    )
                },
                "utcFormat" to {
                    val v = it.getOrNull(0)
                    // Non-dates return null; otherwise the date goes through dates.toUtcIsoString
                    // and is marked.
                    if (!dates.isZonedDateTime(v)) null
                    else FlagRegistry.markFlag(dates.toUtcIsoString(zdt(v)))
                },
                "diff" to {
                    val a = it.getOrNull(0)
                    val b = it.getOrNull(1)
                    // Both arguments must be dates or the result is null; the distance is measured
                    // with timeBetween in milliseconds, passing the first argument before the
                    // second.
                    if (dates.isZonedDateTime(a) && dates.isZonedDateTime(b)) {
                        dates.timeBetween(
                            zdt(a),
                            zdt(b),
                            DateUnit.MILLISECONDS
                        )
                    } else null
                },
            )
        )
        // The aliases share the very same function objects as getDate and getTime, and the !!
        // would throw if those keys had not been added above.
        target["dateValue"] = target["getDate"]!!
        target["timeValue"] = target["getTime"]!!
    }

    private fun addStringTransforms(target: HashMap<String, Function1<List<Any?>, Any?>>) {
        target.putAll(
            listOf(
                "split" to {
                    // Reads the argument with it[0], so an empty argument list throws
                    // IndexOutOfBoundsException; null and non-string values give null. The
                    // delimiter is the second argument when it is a String.
                    when (val value = it[0]) {
                        null -> null
                        is String -> value.split(it.getOrNull(1) as? String ?: "")
                        else -> null
                    }
                },
                "regex" to { x ->
                    val v = "${if (x.isNotEmpty()) x[0] else ""}"
                    // Every argument after the pattern is offered to regexOption, unmatched ones
                    // are dropped, and toSet removes duplicates.
                    val modifiers =
                        x.subList(1, x.size).mapNotNull { regexOption(it) }.toSet()
                    Regex(v, modifiers)
                },
                "toNumber" to {
                    // The conversion is left entirely to Operators.INSTANCE.toFloat.
                    val f = Operators.INSTANCE.toFloat(it.getOrNull(0))
                    f
                },
                "toUpperCase" to {
                    val f = it.getOrNull(0)
                    (f as? String)?.let { it1 -> FlagRegistry.markFlag(it1.uppercase(Locale.getDefault())) }
                },
                "toLowerCase" to {
                    val f = it.getOrNull(0)
                    (f as? String)?.let { it1 -> FlagRegistry.markFlag(it1.lowercase(Locale.getDefault())) }
                },
            )
        )
    }
}
