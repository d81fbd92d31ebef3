/*
 * Builds an AttachmentClient from five injected providers and calls each provider's get on every
 * call. Each client therefore receives whatever instances those providers return at that moment,
 * and nothing is cached here. create only forwards to the constructor.
 */
package app.http.client;

import com.jaldelin.applicationservice.database.buffering.BufferingQueue;
import com.jaldelin.applicationservice.http.outbound.ITypeMapper;
import com.jaldelin.applicationservice.http.outbound.ticket.OutboundFileNote;
import com.jaldelin.applicationservice.sync.LogApplicationService;

import app.ticket.Note;
import app.http.holder.FsaApiHolder;
import app.ticket.model2.Attachment;

import javax.inject.Provider;

public final class FileNoteSyncProvider implements Provider {
    /**
     * Maps Note to OutboundFileNote, while docMapperProvider maps Attachment to Note; both go to
     * AttachmentClient ahead of the queue.
     */
    private final Provider<ITypeMapper<Note, OutboundFileNote>> fileNoteMapperProvider;
    private final Provider<ITypeMapper<Attachment, Note>> docMapperProvider;
    private final Provider<BufferingQueue> databaseProvider;
    private final Provider<LogApplicationService> logService;
    private final Provider<FsaApiHolder> syncProvider;

    public FileNoteSyncProvider(Provider<ITypeMapper<Note, OutboundFileNote>> fileNoteMapperProvider, Provider<ITypeMapper<Attachment, Note>> docMapperProvider, Provider<BufferingQueue> databaseProvider, Provider<LogApplicationService> logService, Provider<FsaApiHolder> syncProvider) {
        this.fileNoteMapperProvider = fileNoteMapperProvider;
        this.docMapperProvider = docMapperProvider;
        this.databaseProvider = databaseProvider;
        this.logService = logService;
        this.syncProvider = syncProvider;
    }

    public static FileNoteSyncProvider create(Provider<ITypeMapper<Note, OutboundFileNote>> fileNoteMapperProvider, Provider<ITypeMapper<Attachment, Note>> docMapperProvider, Provider<BufferingQueue> databaseProvider, Provider<LogApplicationService> logService, Provider<FsaApiHolder> syncProvider) {
        return new FileNoteSyncProvider(fileNoteMapperProvider, docMapperProvider, databaseProvider, logService, syncProvider);
    }

    @Override
    public AttachmentClient get() {
        // Arguments follow the AttachmentClient constructor order: file-note mapper, document
        // mapper, BufferingQueue, log service, then FsaApiHolder.
        return new AttachmentClient(fileNoteMapperProvider.get(), docMapperProvider.get(), databaseProvider.get(), logService.get(), syncProvider.get());
    }
}
