/*
 * Holds the eleven endpoint and identity strings that differ between environments. Subclasses pass
 * them once to the constructor, and callers read them through final getters. Every field and
 * getter is final, so a configuration cannot change after construction and no subclass can
 * override a getter. The stored environment name is the key used to look an environment up by name
 * and to decide whether it counts as Production.
 */
package app.environment;

import org.jetbrains.annotations.NotNull;

public abstract class EnvironmentConfig {
    private final @NotNull String API_DOMAIN;
    private final @NotNull String WEB_DOMAIN;
    private final @NotNull String PART_API_DOMAIN;
    private final @NotNull String VANSTOCK_BASE_ADDRESS;
    private final @NotNull String FILE_HANDLER_POST;
    private final @NotNull String ENVIRONMENT;
    private final @NotNull String PHOTO_UPLOAD_POST;
    private final @NotNull String KEYCLOAK_BASE_URL;
    private final @NotNull String KEYCLOAK_CLIENT_ID;
    private final @NotNull String KEYCLOAK_RESET_PASSWORD_URL;
    private final @NotNull String GRAYLOG_URL;

    /**
     * All eleven parameters are strings matched by position, so the subclasses label each argument
     * inline to keep the order visible. Non-null is only annotated here, not enforced at runtime.
     */
    public EnvironmentConfig(@NotNull String apiDomain,
                      @NotNull String webDomain,
                      @NotNull String partApiDomain,
                      @NotNull String vansToCkBaseAddress,
                      @NotNull String fileHandlerPost,
                      @NotNull String environmentName,
                      @NotNull String photoUploadPost,
                      @NotNull String keycloakBaseUrl,
                      @NotNull String keycloakClientId,
                      @NotNull String keycloakResetPasswordUrl,
                      @NotNull String graylogUrl) {
        this.API_DOMAIN = apiDomain;
        this.WEB_DOMAIN = webDomain;
        this.PART_API_DOMAIN = partApiDomain;
        // The parameter spelled vansToCkBaseAddress fills VANSTOCK_BASE_ADDRESS, which
        // getVanstockBaseAddress returns.
        this.VANSTOCK_BASE_ADDRESS = vansToCkBaseAddress;
        this.FILE_HANDLER_POST = fileHandlerPost;
        this.ENVIRONMENT = environmentName;
        this.PHOTO_UPLOAD_POST = photoUploadPost;
        this.KEYCLOAK_BASE_URL = keycloakBaseUrl;
        this.KEYCLOAK_CLIENT_ID = keycloakClientId;
        this.KEYCLOAK_RESET_PASSWORD_URL = keycloakResetPasswordUrl;
        GRAYLOG_URL = graylogUrl;
    }

    public final @NotNull String getApiDomain() {
        return API_DOMAIN;
    }

    /**
     * EnvironmentUtils compares this name to detect Production, and EnvironmentManager matches it
     * in selectEnvironment.
     */
    public final @NotNull String getEnvironmentName() {
        return ENVIRONMENT;
    }

    public final @NotNull String getFileHandlerPost() {
        return FILE_HANDLER_POST;
    }

    public final @NotNull String getGraylogUrl() {
        return GRAYLOG_URL;
    }

    public final @NotNull String getKeycloakBaseUrl() {
        return KEYCLOAK_BASE_URL;
    }

    public final @NotNull String getKeycloakClientId() {
        return KEYCLOAK_CLIENT_ID;
    }

    public final @NotNull String getKeycloakResetPasswordUrl() {
        return KEYCLOAK_RESET_PASSWORD_URL;
    }

    public final @NotNull String getPhotoUploadPost() {
        return PHOTO_UPLOAD_POST;
    }

    public final @NotNull String getPartApiDomain() {
        return PART_API_DOMAIN;
    }

    public final @NotNull String getVanstockBaseAddress() {
        return VANSTOCK_BASE_ADDRESS;
    }
}
