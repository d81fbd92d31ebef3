package app.di.providers;

import app.http.client.AttachmentApi;
import app.http.client.AttachmentClient;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory binding {@link AttachmentClient} as {@link AttachmentApi}.
 */
public final class RepositoryBindingFactory implements Provider<AttachmentApi> {

    /**
     * The concrete client is resolved lazily, only when get() runs.
     */
    private final Provider<AttachmentClient> repositoryProvider;

    /**
     * Constructs a new RepositoryBindingFactory with the given repository provider.
     *
     * @param repositoryProvider The provider for the AttachmentClient implementation.
     */
    public RepositoryBindingFactory(Provider<AttachmentClient> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Creates a new RepositoryBindingFactory instance.
     *
     * @param repositoryProvider The provider for AttachmentClient instances.
     * @return A new repository binding factory.
     */
    public static RepositoryBindingFactory create(final Provider<AttachmentClient> repositoryProvider) {
        return new RepositoryBindingFactory(repositoryProvider);
    }

    @Override
    public AttachmentApi get() {
        // The AttachmentClient goes through ServiceModule.provideRepositoryBinding, which returns
        // it unchanged. A null client from the provider therefore also ends in
        // NullPointerException here.
        return Preconditions.checkNotNull(ServiceModule.provideRepositoryBinding(repositoryProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
