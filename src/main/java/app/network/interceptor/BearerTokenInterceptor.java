/*
 * Adds a Bearer Authorization header to every request, reading the access token from encrypted
 * preferences at call time, then passes the request on.
 */
package app.network.interceptor;

import app.core.util.MiscUtilsKt;
import app.secure.EncryptedPreferences;

import java.io.IOException;

import javax.inject.Inject;

import kotlin.jvm.internal.StringCompanionObject;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class BearerTokenInterceptor implements Interceptor {
    private final EncryptedPreferences securePreferences;

    @Inject
    public BearerTokenInterceptor(EncryptedPreferences securePreferences) {
        this.securePreferences = securePreferences;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // The token is read on each request, so a newly stored token applies to the next call;
        // with no "accessToken" entry, the value is "Bearer " followed by the MiscUtilsKt.empty
        // fallback.
        String token = "Bearer " + this.securePreferences.getString("accessToken", MiscUtilsKt.empty(StringCompanionObject.INSTANCE));

        Request authenticatedRequest = chain.request().newBuilder()
                .addHeader("Authorization", token)
                .build();

        return chain.proceed(authenticatedRequest);
    }
}
