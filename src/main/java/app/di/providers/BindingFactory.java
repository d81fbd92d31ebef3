package app.di.providers;

import app.http.client.CarrierApi;
import app.http.client.CarriersClient;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory binding {@link CarriersClient} as {@link CarrierApi}.
 */
public final class BindingFactory implements Provider<CarrierApi> {

    /**
     * The concrete client is resolved only when get() runs.
     */
    private final Provider<CarriersClient> repositoryProvider;

    /**
     * Constructs a new BindingFactory with the given repository provider.
     *
     * @param repositoryProvider The provider for the CarriersClient implementation.
     */
    public BindingFactory(Provider<CarriersClient> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Creates a new BindingFactory instance.
     *
     * @param repositoryProvider The provider for CarriersClient instances.
     * @return A new binding factory.
     */
    public static BindingFactory create(final Provider<CarriersClient> repositoryProvider) {
        return new BindingFactory(repositoryProvider);
    }

    @Override
    public CarrierApi get() {
        // CarriersClient passes through ServiceModule.provideBinding, which returns it unchanged.
        // A null client from the provider fails here with NullPointerException.
        return Preconditions.checkNotNull(ServiceModule.provideBinding(repositoryProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
