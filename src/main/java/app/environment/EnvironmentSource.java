package app.environment;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * Source of the current environment and its configuration.
 * There is no method to set the current EnvironmentConfig directly.
 */
public interface EnvironmentSource {
    /**
     *
     * @return all supported Environment names.
     */
    @NotNull List<String> getEnvironmentNames();

    /**
     *
     * @return can be used to check whether this environment is "Production"
     */
    boolean isProductionEnvironment();

    /**
     *
     * @param environmentName   to be selected
     * @return true if the given name is known
     *          In that case it is guaranteed, that the appropriate EnvironmentConfig is selected
     */
    boolean selectEnvironment(@NotNull String environmentName);

    /**
     *
     * @return the currently selected EnvironmentConfig
     */
    @NotNull EnvironmentConfig getCurrentEnvironment();
}
