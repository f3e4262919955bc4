/*
 * Sits in the OkHttp chain without altering requests or responses. The Builder creates an instance
 * from a context alone, which leaves the other constructor arguments null.
 */
package interceptor

import android.content.Context
import okhttp3.Interceptor
import okhttp3.Response

// Passes every request through unchanged.
class RequestInterceptor(
    context: Context,
    logger: Any? = null,
    settings: Any? = null,
    filter: Any? = null,
    extras: Any? = null
) : Interceptor {

    class Builder(internal val context: Context) {

        /**
         * Returns the same builder so calls can be chained.
         */
        fun setEnabled(enabled: Boolean): Builder {
            return this
        }

        fun build(): RequestInterceptor {
            return RequestInterceptor(this.context)
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        return response
    }
}
