/*
 * Adds an HTTP Basic Authorization header, built from a fixed credentials string, to every request
 * that passes through the OkHttp chain, then forwards the request.
 */
package app.network.interceptor;

import android.util.Base64;

import java.io.IOException;

import javax.inject.Inject;

import kotlin.text.Charsets;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class BasicAuthInterceptor implements Interceptor {
    @Inject
    public BasicAuthInterceptor() {
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request originalRequest = chain.request();

        // The credentials are UTF-8 encoded and then Base64 encoded with NO_WRAP, because a
        // trailing line break would corrupt the header value.
        String base64EncodedCredentials = "Basic " + Base64.encodeToString("YOUR_USERNAME:YOUR_PASSWORD".getBytes(Charsets.UTF_8), Base64.NO_WRAP);

        Request authenticatedRequest = originalRequest.newBuilder()
                .addHeader("Authorization", base64EncodedCredentials)
                .build();

        return chain.proceed(authenticatedRequest);
    }
}
