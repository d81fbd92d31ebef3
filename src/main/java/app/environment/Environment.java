/*
 * Binds each selectable environment to one configuration instance, which is created once when the
 * enum class loads.
 */
package app.environment;

public enum Environment {
    Production(new ProductionEnvironment()),
    Integration(new IntegrationEnvironment()),
    Development(new DevelopmentEnvironment());

    /**
     * The instance is shared, and getValue returns the same object every time.
     */
    private final EnvironmentConfig value;

    Environment(EnvironmentConfig value) {
        this.value = value;
    }

    public final EnvironmentConfig getValue() {
        return value;
    }
}
