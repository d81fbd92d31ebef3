/*
 * Builds a new TokenDecoder around the Gson instance from its provider on every get; create only
 * forwards to the constructor.
 */
package app.http.codec;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class GsonConverterProvider implements Provider {
    private final Provider<Gson> gsonProvider;

    public GsonConverterProvider(Provider<Gson> gsonProvider) {
        this.gsonProvider = gsonProvider;
    }

    public static GsonConverterProvider create(Provider<Gson> gsonProvider) {
        return new GsonConverterProvider(gsonProvider);
    }

    @Override
    public TokenDecoder get() {
        return new TokenDecoder(gsonProvider.get());
    }
}
