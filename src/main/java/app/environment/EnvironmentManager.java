package app.environment;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * Starts on the default environment, which is Production. The selected configuration is always the
 * default or one of the Environment instances.
 */
public final class EnvironmentManager implements EnvironmentSource {
    private EnvironmentConfig current;

    public EnvironmentManager() {
        current = DefaultEnvironment.getDefaultEnvironment();
    }
    /**
     * The assignment is skipped when n.c reports the value as matching the current one.
     */
    private void setCurrent(final @NotNull EnvironmentConfig value) {
        if (Intrinsics.areEqual(this.current, value)) {
            return;
        }

        this.current = value;
    }

    @Override
    public @NotNull List<String> getEnvironmentNames() {
        return EnvironmentUtils.listEnvironmentNames();
    }

    @Override
    public boolean isProductionEnvironment() {
        return EnvironmentUtils.isProductionEnvironment(getCurrentEnvironment());
    }

    /**
     * An unknown name returns false and leaves the current selection unchanged. With duplicate
     * names, the first constant in declaration order wins.
     */
    @Override
    public boolean selectEnvironment(@NotNull String environmentName) {
        Environment environment = null;

        for(Environment env: Environment.values()) {
            if (Intrinsics.areEqual(env.getValue().getEnvironmentName(), environmentName)) {
                environment = env;
                break;
            }
        }

        if (environment == null) { return false; }

        setCurrent(environment.getValue());
        return true;
    }

    @Override
    public @NotNull EnvironmentConfig getCurrentEnvironment() {
        return current;
    }
}
