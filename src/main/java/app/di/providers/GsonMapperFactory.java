package app.di.providers;

import com.google.gson.Gson;
import com.jaldelin.applicationservice.database.logs.BufferedLog;
import com.jaldelin.applicationservice.database.logmapping.entity.LogItem;
import com.jaldelin.applicationservice.http.outbound.ITypeMapper;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for the {@link ITypeMapper} from {@link LogItem} to {@link BufferedLog}.
 */
public final class GsonMapperFactory implements Provider<ITypeMapper<LogItem, BufferedLog>> {

    /**
     * Unlike the no-argument mapper factories, this one needs Gson. It is therefore built through
     * create() with a provider rather than held as a shared instance.
     */
    private final Provider<Gson> gsonProvider;

    /**
     * Constructs a new GsonMapperFactory with the given Gson provider.
     *
     * @param gsonProvider The provider for Gson instances.
     */
    public GsonMapperFactory(Provider<Gson> gsonProvider) {
        this.gsonProvider = gsonProvider;
    }

    /**
     * Creates a new GsonMapperFactory instance.
     *
     * @param gsonProvider The provider for Gson instances.
     * @return A new log mapper factory.
     */
    public static GsonMapperFactory create(final Provider<Gson> gsonProvider) {
        return new GsonMapperFactory(gsonProvider);
    }

    @Override
    public ITypeMapper<LogItem, BufferedLog> get() {
        // Gson is resolved on every call and passed to MapperModule. A null log mapper throws
        // NullPointerException with the message below.
        return Preconditions.checkNotNull(MapperModule.provideDataMapper(gsonProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
