/*
 * Reflectively reads and writes a named property of any object by building getter and setter
 * closures. createGetter and createSetter look up the public field or accessor method once, and
 * each closure reuses that member on every call. A public field is preferred, and accessor methods
 * are the fallback. Values passed to a setter method first go through convertValue, which coerces
 * them to the method's first parameter type.
 */
package app.property

import app.date.ZonedDateHelper
import org.threeten.bp.DateTimeUtils
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.OffsetTime
import org.threeten.bp.ZonedDateTime
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.math.BigDecimal
import java.math.BigInteger
import java.util.Date
import java.util.Locale

object BeanAccessor {

    /**
     * Only a lowercase first character is uppercased, so "name" becomes "Name" while "URL" and ""
     * come back unchanged. The fixed English locale keeps the result independent of the default
     * locale's case rules.
     */
    private fun capitalizeFirst(s: String, locale: Locale = Locale.ENGLISH): String {
        return if (s.isNotEmpty() && Character.isLowerCase(s[0])) {
            s.substring(0, 1).uppercase(locale) + s.substring(1)
        } else s
    }

    /**
     * Targets are compared against boxed wrapper classes by identity, so any target type not
     * listed falls through and the value is returned as is. For example, Int 5 to Long gives 5L,
     * and "12" to Int gives 12.
     */
    private fun convertValue(o: Any?, c: Class<*>): Any? = when {
        o == null -> null
        o is Number -> when {
            c === Byte::class.javaObjectType   -> o.toByte()
            c === Short::class.javaObjectType  -> o.toShort()
            c === Int::class.javaObjectType    -> o.toInt()
            c === Long::class.javaObjectType   -> o.toLong()
            c === Double::class.javaObjectType -> o.toDouble()
            c === Float::class.javaObjectType  -> o.toFloat()
            // An existing BigDecimal is kept; other numbers go through their text form, so Double
            // 2.5 becomes BigDecimal("2.5").
            c === BigDecimal::class.java       -> o as? BigDecimal ?: BigDecimal(o.toString())
            // Goes through toLong, so a fraction is dropped: 3.9 becomes 3.
            c === BigInteger::class.java       -> BigInteger.valueOf(o.toLong())
            else -> o
        }
        o is ZonedDateTime -> when {
            c == OffsetDateTime::class.java -> o.toOffsetDateTime()
            c == OffsetTime::class.java -> o.toOffsetDateTime().toOffsetTime()
            c == LocalDateTime::class.java -> o.toLocalDateTime()
            c == LocalDate::class.java -> o.toLocalDate()
            c == LocalTime::class.java -> o.toLocalTime()
            // The Date is built from the same instant, so the zone offset is absorbed rather than
            // lost.
            c == Date::class.java -> DateTimeUtils.toDate(o.toInstant())
            else -> o
        }
        o is String -> when {
            // Unparseable text throws NumberFormatException from the closure created by
            // createSetter.
            c === Byte::class.javaObjectType   -> o.toByte()
            c === Short::class.javaObjectType  -> o.toShort()
            c === Int::class.javaObjectType    -> o.toInt()
            c === Long::class.javaObjectType   -> o.toLong()
            c === Double::class.javaObjectType -> o.toDouble()
            c === Float::class.javaObjectType  -> o.toFloat()
            c === BigDecimal::class.java       -> BigDecimal(o.trim())
            c === BigInteger::class.java       -> BigInteger.valueOf(o.toLong())
            c === Boolean::class.javaObjectType-> o.toBoolean()
            else -> o
        }
        else -> o
    }

    /**
     * Returns the first public method, in reflection order, named with any of the get, is or has
     * prefixes.
     */
    private fun findGetter(o: Any, s: String): Method {
        val name = capitalizeFirst(s)
        return findMatchingMethod(o) { m -> m in listOf("get$name", "is$name", "has$name") }
            ?: throw NoSuchMethodException("No getter method found for field '$s' in object '$o'")
    }

    private fun getField2(o: Any, s: String): Field = o::class.java.getField(s)

    private fun findMethod(o: Any, s: String): Method?
        = o.javaClass.methods.firstOrNull { (it.name == s) }

    private fun findMatchingMethod(o: Any, predicate: (String) -> Boolean): Method?
        = o.javaClass.methods.firstOrNull { predicate(it.name) }

    /**
     * Matches by name only, so with overloads the first one found is used.
     */
    private fun findSetter(o: Any, s: String): Method
    = findMethod(o, "set${capitalizeFirst(s)}")
        ?: throw NoSuchMethodException("No setter method found for field '$s' in object '$o'")


    /**
     * If neither a public field nor a getter exists, the exception escapes here at creation time
     * rather than at read time.
     */
    fun <T : Any> createGetter(o: T, s: String): () -> Any? =
        try {
            val f = getField2(o, s);
            { f[o] }
        } catch (e: Exception) {
            val m = findGetter(o, s);
            { m(o) }
        }

    /**
     * Field writes skip convertValue. A missing setter does not fail here; the returned closure
     * throws only when it is called.
     */
    fun <T : Any> createSetter(o: T, s: String): (Any?) -> Unit =
        try {
            val f = getField2(o, s);
            {v->f[o] = v}
        } catch (e: Exception) {
            try {
                val m = findSetter(o, s);
                { v->m(o,convertValue(v,m.parameterTypes[0])) }
            } catch (e: Exception) {
                { _ -> throw UnsupportedOperationException("Unsupported assignment for field '$s' in object '$o' - Field is not accessible and has no setter method") }
            }
        }

    fun isBean(o: Any): Boolean {
        val primitive=o::class.java.isPrimitive || o is Number || o is String || o is Boolean || o is Char
        val dates: ZonedDateHelper.Companion = ZonedDateHelper.Companion
        val zoned=dates.isZonedDateTime(o) || dates.isDateLike(o)
        return primitive || zoned
    }

    fun newInstance2(s:String):Any = Class.forName(s).newInstance()

}
