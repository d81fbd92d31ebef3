/*
 * Supplies a DocumentSyncApi by resolving a TextNoteClient and handing it to
 * ServiceModule.provideDocumentSyncApi.
 */
package app.di.providers;

import app.http.client.DocumentSyncApi;
import app.http.client.TextNoteClient;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SessionProvider implements Provider<DocumentSyncApi> {
    private final Provider<TextNoteClient> sourceProvider;

    public SessionProvider(Provider<TextNoteClient> sourceProvider) {
        this.sourceProvider = sourceProvider;
    }

    public static SessionProvider create(Provider<TextNoteClient> sourceProvider) {
        return new SessionProvider(sourceProvider);
    }

    @Override
    public DocumentSyncApi get() {
        // The client is requested anew on each call, and a null result from the module method
        // becomes a NullPointerException with the message shown.
        return Preconditions.checkNotNull(ServiceModule.provideDocumentSyncApi(sourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
