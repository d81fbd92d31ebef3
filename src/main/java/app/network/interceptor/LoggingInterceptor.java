/*
 * Forwards each request unchanged and returns the response in every case, logging an error entry
 * to the remote target when the status is in the error list. readBody works on a clone of the
 * buffered bytes, so the body stays readable downstream; it inflates gzip content and decodes with
 * the declared charset or UTF-8. The API domain is captured once at construction and compared with
 * each response URL.
 */
package app.network.interceptor;

import app.core.util.MiscUtilsKt;
import app.environment.EnvironmentSource;
import app.log.target.LogTarget;

import com.jaldelin.applicationservice.database.logmapping.LogEntryType;
import com.jaldelin.applicationservice.sync.LogApplicationService;
import com.jaldelin.applicationservice.sync.LogGroup;

import dagger.Lazy;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.List;

import javax.inject.Inject;

import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.GzipSource;

public final class LoggingInterceptor implements Interceptor {
    private static final LoggingInterceptor.Companion COMPANION = new LoggingInterceptor.Companion(null);
    @Deprecated
    private static final Charset UTF8;
    @Deprecated
    private static final List<Integer> ERROR_CODES;
    /**
     * Resolved only when the first error is logged, so successful traffic never builds the log
     * service.
     */
    private final Lazy<LogApplicationService> logService;
    /**
     * Read once in the constructor, so later changes to the current environment are not seen here.
     */
    private final String baseUrl;

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        int code = response.code();
        // Exact string equality with the full URL, so any difference in path, query or trailing
        // slash makes this false.
        boolean isBaseUrlRequest = Intrinsics.areEqual(response.request().url().toString(), this.baseUrl);
        String info = " CODE:" + response.code() + " \nURL: " + response.request().url() + " ";
        // Example: a 404 falls in the list and is logged with its body, while a 200 or a 302 body
        // is never read.
        if (ERROR_CODES.contains(code)) {
            String body = this.readBody(response);
            // A missing or zero-length body means nothing is logged, even for an error code.
            if (body == null) {
                return response;
            }

            // A server error on the base URL is logged without its body
            if (isBaseUrlRequest && code == 500) {
                this.logError(info, MiscUtilsKt.empty(StringCompanionObject.INSTANCE));
            } else {
                this.logError(info, body);
            }
        }
        return response;
    }

    private final void logError(String info, String error) {
        LogApplicationService service = this.logService.get();
        service.writeLog(LogEntryType.LogLevel.Error, LogGroup.Health, "RetrofitClient", info, error, false, LogTarget.REMOTE_GRAYLOG);
    }

    // Reads a copy of the response body as text, unzipped when gzip-encoded; null for a missing or empty body
    private final String readBody(Response response) throws IOException {
        ResponseBody responseBody = response.body();
        if (responseBody == null) {
            return null;
        }
        Long len = responseBody.contentLength();
        // contentLength() is -1 when the length is unknown; that passes this check and the body is
        // still read, and only an exact 0 stops here.
        if (!((len = (len != 0L) ? len : null) != null)) {
            return null;
        }

        BufferedSource source = responseBody.source();
        // Pulls the whole body into the source's buffer; the clone below leaves those bytes
        // unconsumed for the next reader of the response.
        source.request(Long.MAX_VALUE);

        Buffer buffer = source.getBuffer().clone();
        if (StringsKt.equals("gzip", response.headers().get("Content-Encoding"), true)) {
            GzipSource gzipSource = new GzipSource(buffer);
            Throwable failure = null;

            try {
                // The compressed clone is drained through the GzipSource into a fresh buffer;
                // closeFinally closes the gzip source and keeps the first failure as the exception
                // that is thrown.
                buffer = new Buffer();
                buffer.writeAll(gzipSource);
            } catch (Throwable e) {
                failure = e;
                throw e;
            } finally {
                CloseableKt.closeFinally(gzipSource, failure);
            }
        }

        MediaType contentType = responseBody.contentType();
        Charset resultCharset = contentType != null ? contentType.charset(UTF8) : null;
        if (resultCharset == null) {
            resultCharset = UTF8;
        }

        String resultString = buffer.readString(resultCharset);

        return resultString;
    }

    @Inject
    public LoggingInterceptor(Lazy<LogApplicationService> logService, Lazy<EnvironmentSource> environmentService) {
        this.logService = logService;
        this.baseUrl = environmentService.get().getCurrentEnvironment().getApiDomain();
    }

    static {
        Charset charset = Charset.forName("UTF-8");
        UTF8 = charset;
        // IntRange is inclusive, so both 400 and 511 count as error codes.
        ERROR_CODES = CollectionsKt.plus(new IntRange(400, 511), 401);
    }

    private static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
