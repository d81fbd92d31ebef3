/*
 * Supplies an ITypeMapper from TextNote to Note by calling
 * MapperModule.provideFileNoteSourceMapper, which needs no arguments.
 */
package app.di.providers;

import app.ticket.Note;
import app.ticket.model2.TextNote;

import com.jaldelin.applicationservice.http.outbound.ITypeMapper;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TicketMapperProvider implements Provider<ITypeMapper<TextNote, Note>> {
    /**
     * The class is stateless, so a single shared instance, always returned by getInstance, serves
     * every caller.
     */
    private static final TicketMapperProvider INSTANCE = new TicketMapperProvider();

    public static TicketMapperProvider getInstance() {
        return INSTANCE;
    }

    @Override
    public ITypeMapper<TextNote, Note> get() {
        // A null mapper from the module method throws a NullPointerException.
        return Preconditions.checkNotNull(MapperModule.provideFileNoteSourceMapper(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
