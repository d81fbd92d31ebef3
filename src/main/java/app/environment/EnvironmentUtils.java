/*
 * Derives two answers from the Environment enum: the list of selectable names, and whether a
 * configuration counts as Production.
 */
package app.environment;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public final class EnvironmentUtils {

    public static @NotNull List<String> listEnvironmentNames() {
        Environment[] values = Environment.values();
        // Names come out in enum declaration order: Production, Integration, Development.
        List<String> resultEnvironments = new ArrayList<>(values.length);

        for(Environment environment: values) {
            resultEnvironments.add(environment.getValue().getEnvironmentName());
        }

        return resultEnvironments;
    }

    public static boolean isProductionEnvironment(final @NotNull EnvironmentConfig environmentConfig) {
        // Compares names, not identity, so any configuration whose name equals Production's counts
        // as Production, even an instance not held by the enum.
        return Intrinsics.areEqual(environmentConfig.getEnvironmentName(), Environment.Production.getValue().getEnvironmentName());
    }
}
