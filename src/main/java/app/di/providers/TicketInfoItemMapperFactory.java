package app.di.providers;

import com.jaldelin.applicationservice.database.rawjson.ticket.InfoItem;
import com.jaldelin.applicationservice.http.outbound.ITypeMapper;
import com.jaldelin.applicationservice.http.outbound.ticket.OutboundTicketInfoItem;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for the {@link ITypeMapper} from {@link InfoItem} to {@link OutboundTicketInfoItem}.
 */
public final class TicketInfoItemMapperFactory implements Provider<ITypeMapper<InfoItem, OutboundTicketInfoItem>> {

    /**
     * No dependencies are needed, so one shared stateless instance is used.
     */
    private static final TicketInfoItemMapperFactory INSTANCE = new TicketInfoItemMapperFactory();

    /**
     * Returns the shared instance of this factory.
     *
     * @return The factory instance.
     */
    public static TicketInfoItemMapperFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public ITypeMapper<InfoItem, OutboundTicketInfoItem> get() {
        // Every call goes back to MapperModule, and nothing is cached here. A null info item
        // mapper throws NullPointerException with this message.
        return Preconditions.checkNotNull(MapperModule.provideTicketInfoMapper(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
