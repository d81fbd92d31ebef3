package app.di.providers;

import app.ticket.TicketAssignment;
import app.part.model.Part2;

import com.jaldelin.applicationservice.http.outbound.ITypeMapper;
import com.jaldelin.applicationservice.http.outbound.part.OutboundPart;
import com.jaldelin.applicationservice.http.outbound.ticket.OutboundTicket;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for the {@link ITypeMapper} from {@link TicketAssignment} to {@link OutboundTicket}.
 */
public final class TicketMapperFactory implements Provider<ITypeMapper<TicketAssignment, OutboundTicket>> {

    /**
     * The ticket mapper is built from the Part2 to OutboundPart mapper, so that mapper is this
     * factory's only dependency.
     */
    private final Provider<ITypeMapper<Part2, OutboundPart>> mapperProvider;

    /**
     * Constructs a new TicketMapperFactory with the required mapper provider.
     *
     * @param mapperProvider The mapper for Part2 to OutboundPart conversion.
     */
    public TicketMapperFactory(Provider<ITypeMapper<Part2, OutboundPart>> mapperProvider) {
        this.mapperProvider = mapperProvider;
    }

    /**
     * Creates a new TicketMapperFactory instance.
     *
     * @param mapperProvider The provider for ITypeMapper instances.
     * @return A new ticket mapper factory.
     */
    public static TicketMapperFactory create(final Provider<ITypeMapper<Part2, OutboundPart>> mapperProvider) {
        return new TicketMapperFactory(mapperProvider);
    }

    @Override
    public ITypeMapper<TicketAssignment, OutboundTicket> get() {
        // The part mapper is resolved on each call and handed to
        // MapperModule.provideOutboundTicketMapper, and this factory keeps no ticket mapper. A
        // null result throws NullPointerException with the message below.
        return Preconditions.checkNotNull(MapperModule.provideOutboundTicketMapper(mapperProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
