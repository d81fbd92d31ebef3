/*
 * Fixes the endpoints used when Integration is selected, by passing eleven literal strings to
 * EnvironmentConfig in its constructor order.
 */
package app.environment;

public final class IntegrationEnvironment extends EnvironmentConfig {
    public IntegrationEnvironment() {
        // The arguments are positional strings, so swapping two of them still compiles; each
        // inline label names the parameter it fills. The environmentName value "Integration" is
        // the key that selectEnvironment matches, so editing it changes the selectable name.
        super(//apiDomain =
                "https://jint1.service.example",
                //webDomain =
                "https://vanstock-int.service.example",
                //partApiDomain =
                "https://int-webapi.service.example",
                //vansToCkBaseAddress =
                "https://vanstock-int.service.example",
                //fileHandlerPost =
                "https://filehandler-int.service.example",
                //environmentName =
                "Integration",
                //photoUploadPost =
                "https://jint1.service.example/document/api/documents",
                //keycloakBaseUrl =
                "https://jint1.service.example/auth/realms/prod/protocol/openid-connect/",
                //keycloakClientId =
                "CLIENT_ID_PLACEHOLDER",
                //keycloakResetPasswordUrl =
                "https://jint1.service.example/auth/realms/master/login-actions/reset-credentials?client_id=account",
                //graylogUrl =
                "https://graylogproxy.service.example/logs"
        );
    }

}
