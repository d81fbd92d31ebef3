/*
 * Int helpers: isPositive is false for zero, and toInt maps true to 1 and false to 0.
 */
package app.core.util;

public final class NumberUtils {
    public static final boolean isPositive(int value) {
        return value > 0;
    }

    public static final int toInt(boolean value) {
        return value ? 1 : 0;
    }
}
