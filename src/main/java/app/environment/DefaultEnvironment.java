/*
 * Supplies the starting configuration, which is the Production entry of the Environment enum.
 */
package app.environment;

import org.jetbrains.annotations.NotNull;

public final class DefaultEnvironment {
    public static @NotNull EnvironmentConfig getDefaultEnvironment() {
        return Environment.Production.getValue();
    }
}
