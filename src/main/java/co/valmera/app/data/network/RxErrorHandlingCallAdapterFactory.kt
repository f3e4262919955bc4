/*
 * The stock RxJava 2 factory builds each adapter and this one wraps it, rerouting only the error
 * path of the returned stream. An HttpException becomes an HTTP RetrofitException carrying URL,
 * response and Retrofit, an IOException a network one, and anything else an unexpected one; values
 * pass through unchanged.
 */
package co.valmera.app.data.network

import co.valmera.app.data.network.retrofit.RetrofitException
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import java.io.IOException
import java.lang.reflect.Type

/**
 * RxJava 2 call adapter whose streams fail with a [RetrofitException] (HTTP error, no answer, or
 * anything else), which the presenters read in their error handlers.
 */
class RxErrorHandlingCallAdapterFactory private constructor() : CallAdapter.Factory() {

    /**
     * The stock factory decides which return types are supported and how a call becomes a stream.
     */
    private val original = RxJava2CallAdapterFactory.create()

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // A null means the return type is not an Rx type, so Retrofit moves on to its next adapter
        // factory.
        val wrapped = original.get(returnType, annotations, retrofit) ?: return null
        @Suppress("UNCHECKED_CAST")
        return RxCallAdapterWrapper(retrofit, wrapped as CallAdapter<Any, Any>)
    }

    private class RxCallAdapterWrapper(
        private val retrofit: Retrofit,
        private val wrapped: CallAdapter<Any, Any>
    ) : CallAdapter<Any, Any> {

        override fun responseType(): Type = wrapped.responseType()

        override fun adapt(call: Call<Any>): Any {
            // Each Rx type needs its own onErrorResumeNext to keep its type; any other result
            // keeps the stock adapter's errors.
            return when (val result = wrapped.adapt(call)) {
                is Observable<*> -> result.onErrorResumeNext { t: Throwable -> Observable.error(asRetrofitException(t)) }
                is Single<*> -> result.onErrorResumeNext { t: Throwable -> Single.error(asRetrofitException(t)) }
                is Flowable<*> -> result.onErrorResumeNext { t: Throwable -> Flowable.error(asRetrofitException(t)) }
                is Maybe<*> -> result.onErrorResumeNext { t: Throwable -> Maybe.error(asRetrofitException(t)) }
                is Completable -> result.onErrorResumeNext { t: Throwable -> Completable.error(asRetrofitException(t)) }
                else -> result
            }
        }

        private fun asRetrofitException(throwable: Throwable): RetrofitException {
            if (throwable is HttpException) {
                val response = throwable.response()!!
                // The URL is read from the raw OkHttp response's request.
                return RetrofitException.httpError(response.raw().request.url.toString(), response, retrofit)
            }
            if (throwable is IOException) {
                // Timeouts and lost connections end up here, and BaseController.handleError shows
                // them as no internet.
                return RetrofitException.networkError(throwable)
            }
            return RetrofitException.unexpectedError(throwable)
        }
    }

    companion object {
        /**
         * With the constructor private, this is the way in; NetworkSingleton adds it to every
         * Retrofit it builds.
         */
        fun create(): CallAdapter.Factory = RxErrorHandlingCallAdapterFactory()
    }
}
