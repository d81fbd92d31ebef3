package app.environment;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * Starts on the default environment, which is Production, unless it is given the configuration to
 * start on. After that the selected configuration is always one of the Environment instances.
 */
public final class EnvironmentManager implements EnvironmentSource {
    private EnvironmentConfig current;

    public EnvironmentManager() {
        this(DefaultEnvironment.getDefaultEnvironment());
    }

    /**
     * Starts on the given configuration instead, e.g. one whose URLs point at a server on this
     * machine; selectEnvironment still switches to the named environments.
     */
    public EnvironmentManager(final @NotNull EnvironmentConfig initial) {
        current = initial;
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
