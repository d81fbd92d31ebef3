/*
 * Process-wide boolean flags keyed by string, kept in one static map. A flag never set reads as
 * false, and markFlag sets a flag to true and returns its name for use inline.
 */
package app.schema.tree;

import java.util.HashMap;

public final class FlagRegistry {
    private static final HashMap<String, Boolean> flags = new HashMap<>();

    public static final boolean isFlagSet(String flag) {
        Boolean flagValue = flags.get(flag);
        if (flagValue != null) {
            return flagValue.booleanValue();
        }
        return false;
    }

    public static final String markFlag(String flag) {
        setFlag(flag, true);
        return flag;
    }

    public static final void setFlag(String flag, boolean value) {
        flags.put(flag, value);
    }
}
