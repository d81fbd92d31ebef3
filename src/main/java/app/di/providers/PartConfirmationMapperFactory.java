package app.di.providers;

import app.part.model.Part2;

import com.jaldelin.applicationservice.http.outbound.ITypeMapper;
import com.jaldelin.applicationservice.http.outbound.part.OutboundPartConfirmation;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for the {@link ITypeMapper} from {@link Part2} to {@link OutboundPartConfirmation}.
 */
public final class PartConfirmationMapperFactory implements Provider<ITypeMapper<Part2, OutboundPartConfirmation>> {

    /**
     * No dependencies are needed, so one shared instance serves every caller.
     */
    private static final PartConfirmationMapperFactory INSTANCE = new PartConfirmationMapperFactory();

    /**
     * Returns the shared instance of this factory.
     *
     * @return The factory instance.
     */
    public static PartConfirmationMapperFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public ITypeMapper<Part2, OutboundPartConfirmation> get() {
        // Every call goes back to MapperModule and nothing is cached here. A null part
        // confirmation mapper throws NullPointerException with this message.
        return Preconditions.checkNotNull(MapperModule.providePartConfirmationMapper(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
