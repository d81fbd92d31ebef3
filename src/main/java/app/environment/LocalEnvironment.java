package app.environment;

import org.jetbrains.annotations.NotNull;

/**
 * Production on a server the run names (the system property fsa.backend.url, e.g. the stand-in
 * server on this machine): Production's name and paths on that one origin, so the app does what
 * it does on Production.
 */
public final class LocalEnvironment extends EnvironmentConfig {
    public static final String BASE_URL_SETTING = "fsa.backend.url";

    public LocalEnvironment(@NotNull String base) {
        super(base,
                base,
                base,
                base + "/vanstock",
                base + "/filehandler/file",
                "Production",
                base + "/document/api/documents",
                base + "/auth/realms/prod/protocol/openid-connect/",
                "CLIENT_ID_PLACEHOLDER",
                base + "/auth/realms/master/login-actions/reset-credentials?client_id=account",
                base + "/logs");
    }
}
