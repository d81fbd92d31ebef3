/*
 * Lets only GET requests reach the network and answers every other method locally with a synthetic
 * response, so this interceptor never forwards a non-GET request.
 */
package app.network.interceptor;

import java.io.IOException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class GetOnlyInterceptor implements Interceptor {
    public static final GetOnlyInterceptor.Companion COMPANION = new GetOnlyInterceptor.Companion(null);

    // Only GET requests reach the server; any other request gets an empty JSON answer with code 200
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // Because the synthetic response has code 200, callers read its "{}" body as a successful
        // result; it is bound to the original request, because Response.Builder refuses to build
        // without a request, protocol, message and code.
        return Intrinsics.areEqual(chain.request().method(), "GET") ? chain.proceed(chain.request()) : (new Response.Builder()).code(200).protocol(Protocol.HTTP_2).message("blocked for helpdesk").body(ResponseBody.Companion.create("{}", MediaType.Companion.parse("application/json"))).request(chain.request()).build();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
