/*
 * Shared singleton provider whose get() builds a new BasicAuthInterceptor on every call, so
 * callers never share one interceptor instance.
 */
package app.network.interceptor;

import javax.inject.Provider;

public final class BasicAuthInterceptorProvider implements Provider {
    private static final BasicAuthInterceptorProvider INSTANCE = new BasicAuthInterceptorProvider();

    public static BasicAuthInterceptorProvider getInstance() {
        return INSTANCE;
    }

    @Override
    public BasicAuthInterceptor get() {
        return new BasicAuthInterceptor();
    }
}
