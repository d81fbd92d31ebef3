/*
 * Converts a response body to a String by reading all of it and decoding with its declared
 * charset.
 */
package app.http.codec;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public final class StringConverter implements Converter<ResponseBody, String> {

    @Override
    public String convert(ResponseBody value) throws IOException {
        return value.string();
    }

}
