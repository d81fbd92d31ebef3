/*
 * Implements the operators of an expression language on untyped values. Arithmetic methods coerce
 * operands through toFloat and compute in float, so strings that parse become numbers and other
 * values become NaN. add and subtract also combine dates with DateModifier values through
 * ZonedDateHelper, and add falls back to string concatenation. Ordering comparisons accept two
 * numbers, a number paired with a numeric string, or two dates, and return false for any other
 * mix. and, or and not treat null and false as the falsy values, and greaterOrEqual and
 * lessOrEqual combine looseEquals with the strict comparisons.
 */
package expression.builtins;

import app.date.DateModifier;
import app.date.ZonedDateHelper;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DoubleCompanionObject;
import kotlin.jvm.internal.FloatCompanionObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import org.threeten.bp.ZonedDateTime;

import java.util.Collection;

public final class Operators {

    /**
     * Stateless singleton; every operator is an instance method on it.
     */
    public static final Operators INSTANCE = new Operators();

    private Operators() {
    }

    /**
     * Integer.toString with radix 16 yields lowercase digits, padded to four, so code 9 becomes
     * the digits 0009 after the u prefix.
     */
    private final String unicodeEscape(char ch) {
        String hexString = Integer.toString(ch, CharsKt.checkRadix(16));
        return "\\u" + StringsKt.padStart(hexString, 4, '0');
    }

    /**
     * Non-Float input is converted once with toFloat and re-entered as a Float, so Integer -3
     * gives 3.0f and an unparsable string gives NaN.
     */
    public final Object abs(Object a) {
        if (a instanceof Float) {
            return Float.valueOf(Math.abs(((Number) a).floatValue()));
        }
        return abs(Float.valueOf(toFloat(a)));
    }

    /**
     * Any two Numbers are summed as floats, e.g. Integer 2 plus Double 0.5 gives 2.5f. A date and
     * a DateModifier are added in either order.
     */
    public final Object add(Object a, Object b) {
        if ((a instanceof Number) && (b instanceof Number)) {
            return (((Number) a).floatValue() + ((Number) b).floatValue());
        }

        ZonedDateHelper.Companion dates = ZonedDateHelper.Companion;
        if (dates.isZonedDateTime(a) && (b instanceof DateModifier)) {
            if (a == null)
                Intrinsics.throwNpe();
            return dates.plus(dates.asZonedDateTime(a), (DateModifier) b);
        }

        if ((a instanceof DateModifier) && dates.isZonedDateTime(b)) {
            if (b == null)
                Intrinsics.throwNpe();
            return dates.plus(dates.asZonedDateTime(b), (DateModifier) a);
        }

        // Every other pair is concatenated as text, with null rendered as "null": add("a", 1)
        // gives "a1".
        return "" + a + b;

    }

    /**
     * Two Booleans combine with &&; otherwise and(1, "x") returns "x" and and(1, false) returns
     * FALSE.
     */
    public final Object and(Object a, Object b) {
        if ((a instanceof Boolean) && (b instanceof Boolean)) {
            return (Boolean) a && (Boolean) b;
        } else if (Intrinsics.areEqual(a, Boolean.valueOf(false)) || (a == null)) {
            // false or null on the left decides the result
            return a;
        } else {
            if (!Intrinsics.areEqual(b, Boolean.valueOf(false))) {
                return b;
            }
        }

        return Boolean.FALSE;
    }

    /**
     * Strings and Numbers are the only inputs that can give a parsed value. Every other input,
     * null included, gets the Float.NaN fallback.
     */
    public final float toFloat(Object value) {
        if (value instanceof String) {
            Float parsed = StringsKt.toFloatOrNull((String) value);
            return (null != parsed ? parsed.floatValue() : FloatCompanionObject.INSTANCE.getNaN());
        }
        return (value instanceof Number) ? ((Number) value).floatValue() : FloatCompanionObject.INSTANCE.getNaN();
    }

    /**
     * A Float pair is divided directly; anything else goes through toFloat, so "abc" divided by 2
     * gives NaN and a zero divisor follows float rules, giving Infinity or NaN.
     */
    public final Object divide(Object a, Object b) {
        if ((a instanceof Float) && (b instanceof Float)) {
            return Float.valueOf(((Number) a).floatValue() / ((Number) b).floatValue());
        }

        return divide(
                Float.valueOf(toFloat(a)),
                Float.valueOf(toFloat(b)));
    }

    /**
     * Numbers compare as floats, so Integer 1 equals Double 1.0. A string and a number compare as
     * text, so "5" equals Integer 5 but not 5.0f, whose text is "5.0". Two dates compare by
     * instant through isSameMoment; anything else uses equals, with two nulls equal.
     */
    public final boolean looseEquals(Object a, Object b) {
        if ((a instanceof Number) && (b instanceof Number)) {
            return (((Number) a).floatValue() == ((Number) b).floatValue());
        } else if (((a instanceof String) && (b instanceof Number)) || ((a instanceof Number) && (b instanceof String))) {
            return Intrinsics.areEqual("" + a, "" + b);
        } else {
            ZonedDateHelper.Companion dates = ZonedDateHelper.Companion;
            if (dates.isZonedDateTime(a) && dates.isZonedDateTime(b)) {
                if (a == null)
                    Intrinsics.throwNpe();
                ZonedDateTime dateA = dates.asZonedDateTime(a);
                if (b == null)
                    Intrinsics.throwNpe();
                return dates.isSameMoment(dateA, dates.asZonedDateTime(b));
            }
            return Intrinsics.areEqual(a, b);
        }
    }

    /**
     * Characters below space become a four-digit unicode escape, a quote or backslash gets a
     * backslash prefix, and everything else passes through unchanged.
     */
    public final String escapeChar(char ch) {
        if (ch < ' ') {
            return unicodeEscape(ch);
        } else if (CollectionsKt.listOf(Character.valueOf('\"'), Character.valueOf('\\')).contains(Character.valueOf(ch))) {
            return "\\" + ch;
        }

        return String.valueOf(ch);
    }

    /**
     * Example: greaterThan("10", 9) parses both texts and compares 10.0 with 9.0, giving true.
     */
    public final boolean greaterThan(Object a, Object b) {
        if ((a instanceof Number) && (b instanceof Number)) {
            return (((Number) a).floatValue() > ((Number) b).floatValue());
        }

        // The pair is ordered only when both texts parse as floats; "abc" against 1 gives false
        // instead of throwing.
        if (((a instanceof String) && (b instanceof Number)) || ((a instanceof Number) && (b instanceof String))) {
            Float a1 = StringsKt.toFloatOrNull("" + a);
            Float b1 = StringsKt.toFloatOrNull("" + b);
            return (a1 != null && b1 != null ?
                    a1.floatValue() > b1.floatValue() :
                    false);
        }

        ZonedDateHelper.Companion dates = ZonedDateHelper.Companion;
        if (dates.isZonedDateTime(a) && dates.isZonedDateTime(b)) {
            if (a == null)
                Intrinsics.throwNpe();
            ZonedDateTime dateA = dates.asZonedDateTime(a);
            if (b == null)
                Intrinsics.throwNpe();
            return dates.isAfter(dateA, dates.asZonedDateTime(b));
        }

        // Other combinations, such as two strings, are never ordered.
        return false;
    }

    /**
     * looseEquals is tested first, so greaterOrEqual("5", 5) is true through the text match alone.
     */
    public final boolean greaterOrEqual(Object a, Object b) {
        return (looseEquals(a, b) ?
                true :
                greaterThan(a, b));
    }

    /**
     * Tests whether a occurs in b: as a substring when b is a string, as an element when b is an
     * array or Collection. String containment is case-sensitive and uses the text of a, so a null
     * a searches for "null". Any other b gives false.
     */
    public final boolean contains2(Object a, Object b) {
        if (b instanceof String) {
            return StringsKt.contains((String) b, String.valueOf(a), false);
        } else if (b instanceof Object[]) {
            if (ArraysKt.contains((Object[]) b, a)) {
                return true;
            }
        } else if ((b instanceof Collection) && ((Collection) b).contains(a)) {
            return true;
        }

        return false;
    }

    /**
     * Uses boxed equals, which treats NaN as equal to NaN; Float and Double boxes never equal each
     * other, hence one check per type. An Integer or Long argument is never special.
     */
    public final boolean isSpecialValue(Number number) {
        return (Intrinsics.areEqual(number, FloatCompanionObject.INSTANCE.getNaN()) || Intrinsics.areEqual(number, DoubleCompanionObject.INSTANCE.getNaN()) || Intrinsics.areEqual(number, FloatCompanionObject.INSTANCE.getPOSITIVE_INFINITY()) || Intrinsics.areEqual(number, DoubleCompanionObject.INSTANCE.getPOSITIVE_INFINITY()) || Intrinsics.areEqual(number, FloatCompanionObject.INSTANCE.getNEGATIVE_INFINITY()) || Intrinsics.areEqual(number, DoubleCompanionObject.INSTANCE.getNEGATIVE_INFINITY()));
    }

    /**
     * Mirrors greaterThan with the comparison reversed and isBefore for dates.
     */
    public final boolean lessThan(Object a, Object b) {
        if ((a instanceof Number) && (b instanceof Number)) {
            return (((Number) a).floatValue() < ((Number) b).floatValue());
        }

        if (((a instanceof String) && (b instanceof Number)) || ((a instanceof Number) && (b instanceof String))) {
            Float a1 = StringsKt.toFloatOrNull("" + a);
            Float b1 = StringsKt.toFloatOrNull("" + b);
            return (a1 != null && b1 != null ?
                    a1.floatValue() < b1.floatValue() :
                    false);
        }

        ZonedDateHelper.Companion dates = ZonedDateHelper.Companion;
        if (dates.isZonedDateTime(a) && dates.isZonedDateTime(b)) {
            if (a == null)
                Intrinsics.throwNpe();
            ZonedDateTime dateA = dates.asZonedDateTime(a);
            if (b == null)
                Intrinsics.throwNpe();
            return dates.isBefore(dateA, dates.asZonedDateTime(b));
        }

        return false;
    }

    /**
     * As in greaterOrEqual, looseEquals decides first and lessThan is the fallback.
     */
    public final boolean lessOrEqual(Object a, Object b) {
        return looseEquals(a, b) ?
                true :
                lessThan(a, b);

    }

    public final boolean matches(Object a, Object b, boolean ignoreCase) {

        // With ignoreCase set a string pattern is a case-insensitive substring, otherwise a regular expression
        if ((b instanceof String) && !ignoreCase) {
            // Regex.matches needs the whole text to match, so matches("abc", "b", false) is false,
            // while with ignoreCase true the same call is true because "b" is a substring.
            return new Regex((String) b).matches(String.valueOf(a));
        } else if (b instanceof String) {
            String rA = String.valueOf(a).toLowerCase();
            return StringsKt.contains(rA, ((String) b).toLowerCase(), false);
        } else if (b instanceof Regex) {
            // A ready Regex is applied as given, whatever ignoreCase says.
            return ((Regex) b).matches(String.valueOf(a));
        }

        return false;
    }

    /**
     * Float remainder takes the sign of the dividend, e.g. -7 mod 3 gives -1.0f; non-Float
     * operands go through toFloat first.
     */
    public final Object mod(Object a, Object b) {
        if ((a instanceof Float) && (b instanceof Float)) {
            return Float.valueOf(((Number) a).floatValue() % ((Number) b).floatValue());
        }
        return mod(
                Float.valueOf(toFloat(a)),
                Float.valueOf(toFloat(b)));
    }

    /**
     * Integer operands are not Floats, so multiply(2, 3) converts both and returns 6.0f on the
     * second call.
     */
    public final Object multiply(Object a, Object b) {
        if ((a instanceof Float) && (b instanceof Float)) {
            return Float.valueOf(((Number) a).floatValue() * ((Number) b).floatValue());
        }

        return multiply(
                Float.valueOf(toFloat(a)),
                Float.valueOf(toFloat(b)));
    }

    /**
     * Only a Boolean is negated; any other value gives true only when null, so not(0) and not("")
     * are false.
     */
    public final boolean not(Object a) {
        return (a instanceof Boolean ?
                !(Boolean) a :
                a == null);
    }

    /**
     * A null or false left operand yields b unchanged and any other value wins, so or(0, "x")
     * returns 0 and or(null, "x") returns "x".
     */
    public final Object or(Object a, Object b) {
        if ((a instanceof Boolean) && (b instanceof Boolean)) {
            return (Boolean) a || (Boolean) b;
        } else if ((a == null) || Intrinsics.areEqual(a, Boolean.valueOf(false))) {
            return b;
        } else {
            return a;
        }
    }

    /**
     * Computed in double by Math.pow and narrowed to float.
     */
    public final Object pow(Object a, Object b) {
        if ((a instanceof Float) && (b instanceof Float)) {
            return (float) Math.pow(((Number) a).floatValue(), ((Number) b).floatValue());
        }

        return pow(
                Float.valueOf(toFloat(a)),
                Float.valueOf(toFloat(b)));
    }

    /**
     * Only a Float pair is subtracted directly; other numbers, strings and unmatched dates reach
     * the final call, which converts through toFloat and re-enters, e.g. Integer 7 minus Integer 2
     * gives 5.0f.
     */
    public final Object subtract(Object a, Object b) {
        if ((a instanceof Float) && (b instanceof Float)) {
            return (((Number) a).floatValue() - ((Number) b).floatValue());
        }

        ZonedDateHelper.Companion dates = ZonedDateHelper.Companion;
        if (dates.isZonedDateTime(a) && (b instanceof DateModifier)) {
            if (a == null)
                Intrinsics.throwNpe();
            return dates.minus(dates.asZonedDateTime(a), (DateModifier) b);
        }

        // With the modifier on the left the modifier is still subtracted from the date, so the
        // order of operands does not matter here.
        if ((a instanceof DateModifier) && dates.isZonedDateTime(b)) {
            if (b == null)
                Intrinsics.throwNpe();
            return dates.minus(dates.asZonedDateTime(b), (DateModifier) a);
        }

        return subtract(
                Float.valueOf(toFloat(a)),
                Float.valueOf(toFloat(b)));
    }
}
