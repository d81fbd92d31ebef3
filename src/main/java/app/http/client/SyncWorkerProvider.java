/*
 * Builds a new TextNoteClient on each get and resolves all four injected providers at that moment:
 * a TextNote-to-Note mapper, the BufferingQueue, the log service and the FsaApiHolder. create only
 * forwards to the constructor, and nothing is cached between calls.
 */
package app.http.client;

import com.jaldelin.applicationservice.database.buffering.BufferingQueue;
import com.jaldelin.applicationservice.http.outbound.ITypeMapper;
import com.jaldelin.applicationservice.sync.LogApplicationService;

import app.ticket.Note;
import app.http.holder.FsaApiHolder;
import app.ticket.model2.TextNote;

import javax.inject.Provider;

public final class SyncWorkerProvider implements Provider {
    private final Provider<ITypeMapper<TextNote, Note>> mapperProvider;
    private final Provider<BufferingQueue> databaseProvider;
    private final Provider<LogApplicationService> logService;
    private final Provider<FsaApiHolder> syncProvider;

    public SyncWorkerProvider(Provider<ITypeMapper<TextNote, Note>> mapperProvider, Provider<BufferingQueue> databaseProvider, Provider<LogApplicationService> logService, Provider<FsaApiHolder> syncProvider) {
        this.mapperProvider = mapperProvider;
        this.databaseProvider = databaseProvider;
        this.logService = logService;
        this.syncProvider = syncProvider;
    }

    public static SyncWorkerProvider create(Provider<ITypeMapper<TextNote, Note>> mapperProvider, Provider<BufferingQueue> databaseProvider, Provider<LogApplicationService> logService, Provider<FsaApiHolder> syncProvider) {
        return new SyncWorkerProvider(mapperProvider, databaseProvider, logService, syncProvider);
    }

    @Override
    public TextNoteClient get() {
        // Arguments go in the order the TextNoteClient constructor takes them: mapper, queue, log
        // service, API holder.
        return new TextNoteClient(mapperProvider.get(), databaseProvider.get(), logService.get(), syncProvider.get());
    }
}
