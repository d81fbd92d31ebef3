package app.http.codec

import app.ticket.model.ApiResponse
import com.jaldelin.applicationservice.http.responses.vanstock.VanStockResponse
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Retrofit converter factory that selects the response body decoder:
 * - Unit and VanStockResponse responses are left to the next converter,
 * - byte[] responses return raw bytes,
 * - String responses return raw text,
 * - any other type is decoded as ApiResponse<T> by the next converter and
 *   handed to an EnvelopeConverter.
 */
object ResponseConverterFactory : Converter.Factory() {
    override fun responseBodyConverter(
        type: Type, annotations: Array<out Annotation>, retrofit: Retrofit
    ): Converter<ResponseBody, *>? {

        // Built for every type but only used in the fallback branch, where the caller's type
        // becomes the argument of ApiResponse.
        val wrappedType = ParameterizedTypeImpl(type)

        return when {
            // Returning null lets Retrofit ask the next factory, so these types are decoded
            // without the ApiResponse envelope.
            type == Unit::class.java ||
            // VanStockResponse is NOT wrapped in ApiResponse<T>
            type == VanStockResponse::class.java -> null

            // any type *not* declared as ApiResponse<T> → unwrap
            // typeName, not toString(): on the JVM a byte[] type argument is the Class "class [B"
            type.typeName == "byte[]" -> ByteArrayConverter()
            // Plain String responses keep the raw text and skip the envelope.
            type == String::class.java -> StringConverter()

            else -> {
            // Only inner type (T) is declared by the caller
            val delegate = retrofit.nextResponseBodyConverter<Any>(this, wrappedType, annotations)
                    as Converter<ResponseBody, ApiResponse<Any>>
            // The delegate decodes the whole envelope, for example ApiResponse<User> for a
            // declared User.
            EnvelopeConverter(delegate)
            }
        }
    }

    // Describes ApiResponse<T> for the given inner type T
    private class ParameterizedTypeImpl(private val typeArgument: Type) : ParameterizedType {
        override fun getActualTypeArguments() = arrayOf(typeArgument)
        override fun getOwnerType() = null
        override fun getRawType() = ApiResponse::class.java
    }
}
