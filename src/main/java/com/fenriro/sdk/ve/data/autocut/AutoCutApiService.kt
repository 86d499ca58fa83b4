/*
 * Builds the autocut Retrofit API over OkHttp the first time autoCutApi is read, adding the
 * network check interceptor, timeouts in seconds and optional body logging. getRetrofit and
 * getOkHttpClient run only from inside that lazy initializer, so the client is built once.
 */
package com.fenriro.sdk.ve.data.autocut

import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

import java.util.concurrent.TimeUnit

import com.squareup.moshi.Moshi

import okhttp3.OkHttpClient
import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor

class AutoCutApiService(
    private val networkAvailabilityInterceptor: Interceptor,
    private val isLoggingEnabled: Boolean = false,
    private val connectTimeout: Long = DEFAULT_TIMEOUT,
    private val readTimeout: Long = DEFAULT_TIMEOUT,
    private val writeTimeout: Long = DEFAULT_TIMEOUT
) {
    companion object {
        private const val DEFAULT_TIMEOUT = 60L
    }

    /**
     * Default synchronized lazy, so concurrent first reads still build one instance.
     */
    val autoCutApi: AutoCutApi by lazy {
        getRetrofit().create(AutoCutApi::class.java)
    }

    // Builder copied from a fresh client, with the timeouts given in seconds
    private fun getOkHttpClient(): OkHttpClient {
        return OkHttpClient.Builder().apply {
            // Added before the logging interceptor, so it runs first on each request.
            addInterceptor(networkAvailabilityInterceptor)
            connectTimeout(connectTimeout, TimeUnit.SECONDS)
            readTimeout(readTimeout, TimeUnit.SECONDS)
            writeTimeout(writeTimeout, TimeUnit.SECONDS)
        }.apply {
            if (isLoggingEnabled) {
                addInterceptor(loggingInterceptor)
            }
        }.build()
    }

    private fun getRetrofit(): Retrofit {
        return Retrofit.Builder().apply {
            client(getOkHttpClient())
            // Retrofit requires a base URL; a full URL passed through @Url replaces it, while a
            // relative one would resolve against it.
            baseUrl("http://localhost/")
            addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
        }.build()
    }

    /**
     * Unsynchronized mode is enough because it is only read from getOkHttpClient, inside the
     * synchronized autoCutApi initializer.
     */
    private val loggingInterceptor: HttpLoggingInterceptor by lazy(LazyThreadSafetyMode.NONE) {
        HttpLoggingInterceptor(HttpLoggingInterceptor.Logger.DEFAULT).apply {
            level = HttpLoggingInterceptor.Level.BODY
        }
    }
}
