/*
 * Converts a response body into a byte array by reading the whole body into memory.
 */
package app.http.codec;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public final class ByteArrayConverter implements Converter<ResponseBody, byte[]> {

    @Override
    public byte[] convert(ResponseBody value) throws IOException {
        return value.bytes();
    }
}
