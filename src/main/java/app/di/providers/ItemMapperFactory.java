package app.di.providers;

import app.ticket.model2.Attachment;
import app.ticket.Note;

import com.jaldelin.applicationservice.http.outbound.ITypeMapper;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for the {@link ITypeMapper} from {@link Attachment} to {@link Note}.
 */
public final class ItemMapperFactory implements Provider<ITypeMapper<Attachment, Note>> {

    /**
     * This factory has no dependencies, so one shared instance serves every caller.
     */
    private static final ItemMapperFactory INSTANCE = new ItemMapperFactory();

    /**
     * Returns the shared instance of this factory.
     *
     * @return The factory instance.
     */
    public static ItemMapperFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public ITypeMapper<Attachment, Note> get() {
        // Every call asks MapperModule again and keeps nothing. A null mapper throws
        // NullPointerException with this message instead of being injected.
        return Preconditions.checkNotNull(MapperModule.provideTicketMapper(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
