/*
 * Binds eleven singleton type mappers, each under the ITypeMapper interface with its full pair of
 * source and target types as the injection key. Most providers take no inputs and simply construct
 * their mapper. The two exceptions are the log mapper, built around the shared Gson, and the
 * outbound ticket mapper, which is given the part mapper bound in this same module. Some pairs
 * line up by type: Attachment and TextNote both map into Note, and Note maps onward to
 * OutboundFileNote.
 */
package app.di.providers;

import com.google.gson.Gson;
import com.jaldelin.applicationservice.database.logs.BufferedLog;
import com.jaldelin.applicationservice.database.jobs.RemoteJobMapper;
import com.jaldelin.applicationservice.database.logmapping.LogItemMapper;
import com.jaldelin.applicationservice.database.logmapping.entity.LogItem;
import com.jaldelin.applicationservice.database.notifications.NotificationMapper;
import com.jaldelin.applicationservice.http.outbound.ITypeMapper;
import com.jaldelin.applicationservice.http.outbound.event.OutboundEventLog;
import com.jaldelin.applicationservice.http.outbound.event.OutboundEventLogTypeMapper;
import com.jaldelin.applicationservice.http.outbound.part.OutboundPart;
import com.jaldelin.applicationservice.http.outbound.part.OutboundPartConfirmation;
import com.jaldelin.applicationservice.http.outbound.part.OutboundPartTypeMapper;
import com.jaldelin.applicationservice.http.outbound.part.PartConfirmationTypeMapper;
import com.jaldelin.applicationservice.http.outbound.reporting.OutboundSignatureUpload;
import com.jaldelin.applicationservice.http.outbound.signature.SignatureModel;
import com.jaldelin.applicationservice.http.outbound.signature.SignatureModelTypeMapper;
import com.jaldelin.applicationservice.http.outbound.ticket.OutboundFileNote;
import com.jaldelin.applicationservice.http.outbound.ticket.OutboundFileNoteTypeMapper;
import com.jaldelin.applicationservice.http.outbound.ticket.OutboundTicket;
import com.jaldelin.applicationservice.http.outbound.ticket.OutboundTicketInfoItem;
import com.jaldelin.applicationservice.http.outbound.ticket.OutboundTicketInfoMapper;
import com.jaldelin.applicationservice.http.outbound.ticket.OutboundTicketTypeMapper;
import com.jaldelin.applicationservice.database.rawjson.ticket.InfoItem;

import app.ticket.model2.Attachment;
import app.ticket.model2.Notification2;
import app.ticket.model2.TextNote;
import app.ticket.model2.TextNoteMapper;
import app.part.model.Part2;
import app.ticket.Note;
import app.ticket.NotificationData;
import app.ticket.TicketAssignment;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/** Module providing type mapper instances. */
@Module
public class MapperModule {

    @Provides
    @Singleton
    static ITypeMapper<Attachment, Note> provideTicketMapper() {
        // Bound by its types, not its name: RemoteJobMapper serves the Attachment-to-Note pair,
        // the same target as provideFileNoteSourceMapper.
        return new RemoteJobMapper();
    }

    @Provides
    @Singleton
    static ITypeMapper<OutboundEventLogTypeMapper.EventLogHelper, OutboundEventLog> provideEventLogMapper() {
        // The source type is EventLogHelper, a class nested inside the mapper class itself.
        return new OutboundEventLogTypeMapper();
    }

    @Provides
    @Singleton
    static ITypeMapper<InfoItem, OutboundTicketInfoItem> provideTicketInfoMapper() {
        return new OutboundTicketInfoMapper();
    }

    @Provides
    @Singleton
    static ITypeMapper<LogItem, BufferedLog> provideDataMapper(
            Gson gson
    ) {
        // This is the mapper that LogServiceFactory injects, and it is built on the Gson binding.
        return new LogItemMapper(gson);
    }

    @Provides
    @Singleton
    static ITypeMapper<Notification2, NotificationData> provideCustomerMapper() {
        // This NotificationMapper comes from the notifications package. It is distinct from the
        // flags-package class with the same simple name that DatabaseModule uses.
        return new NotificationMapper();
    }

    @Provides
    @Singleton
    static ITypeMapper<TicketAssignment, OutboundTicket> provideOutboundTicketMapper(
            final ITypeMapper<Part2, OutboundPart> outboundPartTypeMapper
    ) {
        // Dagger resolves the parameter by its exact generic type. It therefore receives the
        // OutboundPartTypeMapper from provideOutboundPartMapper, not the confirmation mapper that
        // shares the Part2 source.
        return new OutboundTicketTypeMapper(outboundPartTypeMapper);
    }

    @Provides
    @Singleton
    static ITypeMapper<Part2, OutboundPartConfirmation> providePartConfirmationMapper() {
        // Part2 has two targets here. The differing second type argument keeps this binding and
        // the OutboundPart binding apart, and a further provider with either exact pair would be a
        // duplicate binding.
        return new PartConfirmationTypeMapper();
    }

    @Provides
    @Singleton
    static ITypeMapper<Part2, OutboundPart> provideOutboundPartMapper() {
        return new OutboundPartTypeMapper();
    }

    @Provides
    @Singleton
    static ITypeMapper<SignatureModel, OutboundSignatureUpload> provideSignatureMapper() {
        return new SignatureModelTypeMapper();
    }

    @Provides
    @Singleton
    static ITypeMapper<TextNote, Note> provideFileNoteSourceMapper() {
        // Both this mapper and provideTicketMapper produce Note, the source type of
        // provideFileNoteMapper, which maps on to OutboundFileNote.
        return new TextNoteMapper();
    }

    @Provides
    @Singleton
    static ITypeMapper<Note, OutboundFileNote> provideFileNoteMapper() {
        return new OutboundFileNoteTypeMapper();
    }

}
