/*
 * Stand-in for the OpenID Connect token service the app signs in to (its KeycloakApi: POST token
 * and POST logout under keycloakBaseUrl). It knows the one user its data file names, issues
 * HMAC-SHA256 JWTs carrying the claims the app decodes (employee_number, preferred_username, name,
 * given_name, family_name, email) with an expiry, and checks the bearer tokens of the other
 * stand-in endpoints.
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class TokenIssuer {
    /** An OpenID token endpoint's answer: HTTP status and JSON body. */
    static final class Answer {
        final int status;
        final JsonObject body;

        Answer(int status, JsonObject body) {
            this.status = status;
            this.body = body;
        }
    }

    private final JsonObject user;
    private final String clientId;
    private final byte[] key;
    private final String issuer;
    private long accessSeconds;
    private final long refreshSeconds;
    /** Sign-in sessions still open (session_state ids); logout closes one. */
    private final Set<String> sessions = new HashSet<>();
    /** Access tokens (jti) declared expired ahead of their exp. */
    private final Set<String> expired = new HashSet<>();
    private final Set<String> issuedAccess = new HashSet<>();

    TokenIssuer(JsonObject user, JsonObject keycloak, String issuer) {
        this.user = user;
        this.clientId = keycloak.get("clientId").getAsString();
        this.key = keycloak.get("hmacKey").getAsString().getBytes(StandardCharsets.UTF_8);
        this.accessSeconds = keycloak.get("accessTokenSeconds").getAsLong();
        this.refreshSeconds = keycloak.get("refreshTokenSeconds").getAsLong();
        this.issuer = issuer;
    }

    String employeeNumber() {
        return user.get("employeeNumber").getAsString();
    }

    synchronized void setAccessTokenSeconds(long seconds) {
        accessSeconds = seconds;
    }

    /** Makes every access token issued so far count as expired; refresh tokens stay valid. */
    synchronized void expireAccessTokens() {
        expired.addAll(issuedAccess);
    }

    /** POST token: grant_type password or refresh_token, form fields as sent by the app. */
    synchronized Answer token(Map<String, String> form) {
        // Only client_id is compared here; no client secret is asked for, as Keycloak does for a
        // confidential client.
        if (!clientId.equals(form.get("client_id"))) {
            return error(401, "invalid_client", "Invalid client credentials");
        }
        String grant = form.getOrDefault("grant_type", "");
        if (grant.equals("password")) {
            if (!user.get("username").getAsString().equals(form.get("username"))
                    || !user.get("password").getAsString().equals(form.get("password"))) {
                return error(401, "invalid_grant", "Invalid user credentials");
            }
            String session = UUID.randomUUID().toString();
            // A session stays open until logout, with no idle or maximum lifetime such as Keycloak
            // applies to its SSO sessions; only each refresh token's own exp limits it.
            sessions.add(session);
            return tokens(session);
        }
        if (grant.equals("refresh_token")) {
            JsonObject claims = verify(form.get("refresh_token"));
            if (claims == null || !"Refresh".equals(claims.get("typ").getAsString())
                    || !sessions.contains(claims.get("session_state").getAsString())) {
                return error(400, "invalid_grant", "Invalid refresh token");
            }
            return tokens(claims.get("session_state").getAsString());
        }
        return error(400, "unsupported_grant_type", "Unsupported grant_type");
    }

    /** POST logout: closes the session of the refresh token (200, no body); an unknown token is refused. */
    synchronized Answer logout(Map<String, String> form) {
        JsonObject claims = verify(form.get("refresh_token"));
        if (claims == null || !sessions.remove(claims.get("session_state").getAsString())) {
            return error(400, "invalid_grant", "Invalid refresh token");
        }
        // Success answers 200 with no body, whereas Keycloak's logout endpoint answers 204 No
        // Content.
        return new Answer(200, null);
    }

    /** Claims of a valid, unexpired access token from an "Authorization: Bearer" header, else null. */
    synchronized JsonObject bearer(String header) {
        if (header == null || !header.startsWith("Bearer ")) {
            return null;
        }
        JsonObject claims = verify(header.substring(7).trim());
        if (claims == null || !"Bearer".equals(claims.get("typ").getAsString())
                || expired.contains(claims.get("jti").getAsString())
                || !sessions.contains(claims.get("session_state").getAsString())) {
            return null;
        }
        return claims;
    }

    private Answer tokens(String session) {
        long now = System.currentTimeMillis() / 1000;
        JsonObject access = claims("Bearer", session, now, now + accessSeconds);
        access.addProperty("employee_number", employeeNumber());
        access.addProperty("preferred_username", user.get("username").getAsString());
        access.addProperty("name", user.get("name").getAsString());
        access.addProperty("given_name", user.get("givenName").getAsString());
        access.addProperty("family_name", user.get("familyName").getAsString());
        access.addProperty("email", user.get("email").getAsString());
        access.addProperty("company", user.get("company").getAsString());
        JsonObject realmAccess = new JsonObject();
        realmAccess.add("roles", new Gson().toJsonTree(user.get("roles")));
        access.add("realm_access", realmAccess);
        issuedAccess.add(access.get("jti").getAsString());
        JsonObject refresh = claims("Refresh", session, now, now + refreshSeconds);

        JsonObject body = new JsonObject();
        body.addProperty("access_token", sign(access));
        body.addProperty("expires_in", accessSeconds);
        body.addProperty("refresh_expires_in", refreshSeconds);
        body.addProperty("refresh_token", sign(refresh));
        body.addProperty("token_type", "Bearer");
        body.addProperty("not-before-policy", 0);
        body.addProperty("session_state", session);
        body.addProperty("scope", "offline_access profile email");
        return new Answer(200, body);
    }

    private JsonObject claims(String type, String session, long now, long exp) {
        JsonObject c = new JsonObject();
        c.addProperty("jti", UUID.randomUUID().toString());
        c.addProperty("exp", exp);
        c.addProperty("nbf", 0);
        c.addProperty("iat", now);
        c.addProperty("iss", issuer);
        c.addProperty("sub", user.get("username").getAsString());
        c.addProperty("typ", type);
        c.addProperty("azp", clientId);
        c.addProperty("auth_time", now);
        c.addProperty("session_state", session);
        c.addProperty("acr", "1");
        c.add("allowedorigins", new JsonArray());
        return c;
    }

    /**
     * Tokens are HS256-signed with the shared key from the data file, whereas Keycloak by default
     * signs access tokens with the realm's RSA key (RS256).
     */
    private String sign(JsonObject claims) {
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String head = b64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        String body = b64.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8));
        return head + "." + body + "." + b64.encodeToString(hmac(head + "." + body));
    }

    /** Claims of a token signed with this issuer's key and not past its exp, else null. */
    private JsonObject verify(String token) {
        if (token == null) {
            return null;
        }
        String[] parts = token.split("\\.");
        if (parts.length != 3) {
            return null;
        }
        try {
            byte[] given = Base64.getUrlDecoder().decode(parts[2]);
            if (!MessageDigest.isEqual(given, hmac(parts[0] + "." + parts[1]))) {
                return null;
            }
            JsonObject claims = JsonParser.parseString(
                    new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
            return claims.get("exp").getAsLong() > System.currentTimeMillis() / 1000 ? claims : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private byte[] hmac(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Answer error(int status, String error, String description) {
        JsonObject body = new JsonObject();
        body.addProperty("error", error);
        body.addProperty("error_description", description);
        return new Answer(status, body);
    }
}
