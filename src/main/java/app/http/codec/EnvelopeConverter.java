package app.http.codec;

import app.ticket.model.ApiResponse;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public final class EnvelopeConverter<T> implements Converter<ResponseBody, T> {
    private final Converter<ResponseBody, ApiResponse<T>> delegate;

    /**
     * Unwraps the data of a response envelope.
     *
     * @param delegate Converter that parses the response body into the envelope.
     */
    public EnvelopeConverter(Converter<ResponseBody, ApiResponse<T>> delegate) {
        this.delegate = delegate;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        ApiResponse<T> result = delegate.convert(value);
        // A null envelope passes through as null. Otherwise only its data is returned and the rest
        // of the envelope is dropped.
        if (result == null) {
            return null;
        }
        return result.getData();
    }
}
