/*
 * Exposes an in-memory byte array as a read-only JavaBeans Activation DataSource, so text can be
 * handed to a DataHandler. Each getInputStream call opens a fresh stream over the same array, so
 * the data can be read more than once; getOutputStream refuses writing.
 */
package app.mail.smtp;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.activation.DataSource;

public final class ByteArrayDataSource implements DataSource {
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    private final byte[] data;
    private final String contentType;
    public static final Companion Companion = new Companion(null);

    /**
     * The array reference is stored as given, so later changes the caller makes to it show through
     * to readers.
     */
    public ByteArrayDataSource(@NotNull final byte[] data,
                               @Nullable final String contentType
    ) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.data = data;
        this.contentType = contentType;
    }

    @Override
    public String getContentType() {
        String str = this.contentType;
        // A null content type falls back to the generic binary type application/octet-stream.
        return str == null ? "application/octet-stream" : str;
    }

    @Override
    public InputStream getInputStream() throws IOException {
        return new ByteArrayInputStream(this.data);
    }

    @NotNull
    @Override
    public String getName() {
        // The name is the class's simple name, so every instance reports the same name whatever
        // its data.
        String simpleName = ByteArrayDataSource.class.getSimpleName();
        Intrinsics.checkNotNullExpressionValue(simpleName, "ByteArrayDataSource::class.java.simpleName");
        return simpleName;
    }

    /**
     * @throws IOException always, writing is not supported
     */
    @Override
    public OutputStream getOutputStream() throws IOException {
        throw new IOException("Not Supported");
    }

}
