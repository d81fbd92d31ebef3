/*
 * Fixes the endpoints for Production, which is also the default environment, by passing eleven
 * literal strings to EnvironmentConfig in its constructor order.
 */
package app.environment;

public final class ProductionEnvironment extends EnvironmentConfig {
    public ProductionEnvironment() {
        // The arguments are positional strings, so swapping two of them still compiles; each
        // inline label names the parameter it fills. EnvironmentUtils.isProductionEnvironment
        // compares against the "Production" name given here, so editing it changes which
        // configurations count as Production.
        super(//apiDomain =
                "https://tickets.service.example",
                //webDomain =
                "https://apps.service.example",
                //partApiDomain =
                "https://api-services.service.example",
                //vansToCkBaseAddress =
                "https://apps.service.example/vanstock",
                //fileHandlerPost =
                "https://apps.service.example/filehandler/file",
                //environmentName =
                "Production",
                //photoUploadPost =
                "https://tickets.service.example/document/api/documents",
                //keycloakBaseUrl =
                "https://keycloak.service.example:8443/auth/realms/prod/protocol/openid-connect/",
                //keycloakClientId =
                "CLIENT_ID_PLACEHOLDER",
                //keycloakResetPasswordUrl =
                "https://keycloak.service.example:8443/auth/realms/master/login-actions/reset-credentials?client_id=account",
                //graylogUrl =
                "https://graylogproxy.service.example/logs"
        );
    }

}
