/*
 * Supplies an ITypeMapper from Note to OutboundFileNote by calling
 * MapperModule.provideFileNoteMapper, which takes no arguments.
 */
package app.di.providers;

import app.ticket.Note;

import com.jaldelin.applicationservice.http.outbound.ITypeMapper;
import com.jaldelin.applicationservice.http.outbound.ticket.OutboundFileNote;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FileNoteMapperProvider implements Provider<ITypeMapper<Note, OutboundFileNote>> {
    /**
     * The provider has no state, so one shared instance, returned by getInstance, serves every
     * caller.
     */
    private static final FileNoteMapperProvider INSTANCE = new FileNoteMapperProvider();

    public static FileNoteMapperProvider getInstance() {
        return INSTANCE;
    }

    @Override
    public ITypeMapper<Note, OutboundFileNote> get() {
        return Preconditions.checkNotNull(MapperModule.provideFileNoteMapper(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
