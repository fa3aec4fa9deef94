/*
 * Makes Retrofit yield null for a zero-length response body and hands every other body to the next
 * registered converter.
 */
package api2

import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

object NullOnEmptyConverters {
    val nullOnEmptyConverterFactory: Converter.Factory = NullOnEmptyConverterFactory()

    class NullOnEmptyConverterFactory : Converter.Factory() {
        fun converterFactory(): Converter.Factory {
            return this
        }

        override fun responseBodyConverter(
            type: Type,
            annotations: Array<Annotation>,
            retrofit: Retrofit
        ): Converter<ResponseBody, *>? {
            // The lookup skips this factory, so it must be registered before the real body
            // converter. An unknown length, reported as -1, still goes to the delegate.
            val delegate = retrofit.nextResponseBodyConverter<Any>(this, type, annotations)
            // Empty bodies become null instead of being passed to the next converter
            return Converter<ResponseBody, Any?> { body -> if (body.contentLength() == 0L) null else delegate.convert(body) }
        }
    }

}
