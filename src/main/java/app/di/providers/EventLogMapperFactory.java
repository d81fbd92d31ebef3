package app.di.providers;

import com.jaldelin.applicationservice.http.outbound.ITypeMapper;
import com.jaldelin.applicationservice.http.outbound.event.OutboundEventLog;
import com.jaldelin.applicationservice.http.outbound.event.OutboundEventLogTypeMapper;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for the {@link ITypeMapper} from event log helpers to {@link OutboundEventLog}.
 */
public final class EventLogMapperFactory implements Provider<ITypeMapper<OutboundEventLogTypeMapper.EventLogHelper, OutboundEventLog>> {

    /**
     * This factory is stateless, so a single shared instance is enough.
     */
    private static final EventLogMapperFactory INSTANCE = new EventLogMapperFactory();

    /**
     * Returns the shared instance of this factory.
     *
     * @return The factory instance.
     */
    public static EventLogMapperFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public ITypeMapper<OutboundEventLogTypeMapper.EventLogHelper, OutboundEventLog> get() {
        // MapperModule is called on every get() with no caching here. A null event log mapper
        // throws NullPointerException with the message below.
        return Preconditions.checkNotNull(MapperModule.provideEventLogMapper(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
