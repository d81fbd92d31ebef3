/*
 * Supplies an ITypeMapper from SignatureModel to OutboundSignatureUpload by calling
 * MapperModule.provideSignatureMapper, which takes no arguments.
 */
package app.di.providers;

import com.jaldelin.applicationservice.http.outbound.ITypeMapper;
import com.jaldelin.applicationservice.http.outbound.reporting.OutboundSignatureUpload;
import com.jaldelin.applicationservice.http.outbound.signature.SignatureModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SignatureMapperProvider implements Provider<ITypeMapper<SignatureModel, OutboundSignatureUpload>> {
    /**
     * The class holds no state, so one shared instance returned by getInstance serves every
     * caller.
     */
    private static final SignatureMapperProvider INSTANCE = new SignatureMapperProvider();

    public static SignatureMapperProvider getInstance() {
        return INSTANCE;
    }

    @Override
    public ITypeMapper<SignatureModel, OutboundSignatureUpload> get() {
        // Each call runs the module method again; a null return throws a NullPointerException.
        return Preconditions.checkNotNull(MapperModule.provideSignatureMapper(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
