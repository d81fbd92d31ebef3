/*
 * Fixes the endpoints used when Development is selected, by passing eleven literal strings to
 * EnvironmentConfig in its constructor order.
 */
package app.environment;

public final class DevelopmentEnvironment extends EnvironmentConfig {
    public DevelopmentEnvironment() {
        // The arguments are positional strings, so swapping two of them still compiles; each
        // inline label names the parameter it fills. The environmentName value "Development" is
        // the key that selectEnvironment matches, so editing it changes the selectable name.
        super(//apiDomain =
                "https://jtest1.service.example",
                //webDomain =
                "http://srvde060.intranet.example",
                //partApiDomain =
                "https://webapi.service.example",
                //vansToCkBaseAddress =
                "http://srvde060.intranet.example/vanstock",
                //fileHandlerPost =
                "https://apps.service.example/filehandler/file",
                //environmentName =
                "Development",
                //photoUploadPost =
                "https://jtest1.service.example/document/api/documents",
                //keycloakBaseUrl =
                "https://jtest1.service.example/auth/realms/prod/protocol/openid-connect/",
                //keycloakClientId =
                "CLIENT_ID_PLACEHOLDER",
                //keycloakResetPasswordUrl =
                "https://jtest1.service.example/auth/realms/master/login-actions/reset-credentials?client_id=account",
                //graylogUrl =
                "https://graylogproxy.service.example/logs"
        );
    }

}
