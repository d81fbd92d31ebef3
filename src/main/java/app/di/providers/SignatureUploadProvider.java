/*
 * Supplies a SignatureApi by resolving five injected dependencies and passing them to
 * ServiceModule.provideSignatureRepository: a mapper from SignatureModel to
 * OutboundSignatureUpload, a BufferingQueue, a LogApplicationService, an EnvironmentSource and an
 * FsaApiHolder. Each dependency is held as a Provider, so nothing upstream is created when this
 * object is built, only when get() runs. No result is kept between calls.
 */
package app.di.providers;

import app.http.client.SignatureApi;
import app.http.holder.FsaApiHolder;
import app.environment.EnvironmentSource;

import com.jaldelin.applicationservice.database.buffering.BufferingQueue;
import com.jaldelin.applicationservice.http.outbound.ITypeMapper;
import com.jaldelin.applicationservice.http.outbound.reporting.OutboundSignatureUpload;
import com.jaldelin.applicationservice.http.outbound.signature.SignatureModel;
import com.jaldelin.applicationservice.sync.LogApplicationService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SignatureUploadProvider implements Provider<SignatureApi> {
    private final Provider<ITypeMapper<SignatureModel, OutboundSignatureUpload>> signatureMapper;
    private final Provider<BufferingQueue> databaseProvider;
    private final Provider<LogApplicationService> logService;
    /**
     * Holds the EnvironmentSource, passed fourth to the module method, just before the
     * FsaApiHolder.
     */
    private final Provider<EnvironmentSource> fileSource;
    private final Provider<FsaApiHolder> repository;

    public SignatureUploadProvider(Provider<ITypeMapper<SignatureModel, OutboundSignatureUpload>> signatureMapper, Provider<BufferingQueue> databaseProvider, Provider<LogApplicationService> logService, Provider<EnvironmentSource> fileSource, Provider<FsaApiHolder> repository) {
        this.signatureMapper = signatureMapper;
        this.databaseProvider = databaseProvider;
        this.logService = logService;
        this.fileSource = fileSource;
        this.repository = repository;
    }

    public static SignatureUploadProvider create(Provider<ITypeMapper<SignatureModel, OutboundSignatureUpload>> signatureMapper, Provider<BufferingQueue> databaseProvider, Provider<LogApplicationService> logService, Provider<EnvironmentSource> fileSource, Provider<FsaApiHolder> repository) {
        return new SignatureUploadProvider(signatureMapper, databaseProvider, logService, fileSource, repository);
    }

    @Override
    public SignatureApi get() {
        // Arguments are evaluated left to right, so the mapper is resolved first and the holder
        // last; a null result throws a NullPointerException with the message shown.
        return Preconditions.checkNotNull(ServiceModule.provideSignatureRepository(signatureMapper.get(), databaseProvider.get(), logService.get(), fileSource.get(), repository.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
