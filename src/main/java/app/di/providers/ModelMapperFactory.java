package app.di.providers;

import app.ticket.model2.Notification2;
import app.ticket.NotificationData;

import com.jaldelin.applicationservice.http.outbound.ITypeMapper;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for the {@link ITypeMapper} from {@link Notification2} to {@link NotificationData}.
 */
public final class ModelMapperFactory implements Provider<ITypeMapper<Notification2, NotificationData>> {

    /**
     * This factory is stateless, so the single shared instance is returned to all callers.
     */
    private static final ModelMapperFactory INSTANCE = new ModelMapperFactory();

    /**
     * Returns the shared instance of this factory.
     *
     * @return The factory instance.
     */
    public static ModelMapperFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public ITypeMapper<Notification2, NotificationData> get() {
        // MapperModule is asked again on each call. A null notification mapper throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(MapperModule.provideCustomerMapper(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
