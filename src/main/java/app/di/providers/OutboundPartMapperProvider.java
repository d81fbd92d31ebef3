/*
 * Supplies an ITypeMapper from Part2 to OutboundPart by calling
 * MapperModule.provideOutboundPartMapper, which needs no inputs.
 */
package app.di.providers;

import app.part.model.Part2;

import com.jaldelin.applicationservice.http.outbound.ITypeMapper;
import com.jaldelin.applicationservice.http.outbound.part.OutboundPart;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OutboundPartMapperProvider implements Provider<ITypeMapper<Part2, OutboundPart>> {
    /**
     * With no fields to hold, a single shared instance is enough; getInstance always returns this
     * same object.
     */
    private static final OutboundPartMapperProvider INSTANCE = new OutboundPartMapperProvider();

    public static OutboundPartMapperProvider getInstance() {
        return INSTANCE;
    }

    @Override
    public ITypeMapper<Part2, OutboundPart> get() {
        // A null mapper from the module method is rejected with a NullPointerException.
        return Preconditions.checkNotNull(MapperModule.provideOutboundPartMapper(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
