package com.fenriro.sdk.ve.data.autocut

import a20.e1_2

import java.util.concurrent.TimeUnit

import com.squareup.moshi.Moshi

import v8.p_2

import okhttp3.OkHttpClient
import okhttp3.OkHttpClient.Builder
import vz.v_2

import wz.b_2

class AutoCutApiService(
    private val networkAvailabilityInterceptor: v_2,
    private val isLoggingEnabled: Boolean = false,
    private val connectTimeout: Long = DEFAULT_TIMEOUT,
    private val readTimeout: Long = DEFAULT_TIMEOUT,
    private val writeTimeout: Long = DEFAULT_TIMEOUT
) {
    companion object {
        private const val DEFAULT_TIMEOUT = 60L
    }

    /**
     * Built once on first access; later changes to the client settings are not picked up.
     */
    val autoCutApi: AutoCutApi by lazy {
        getRetrofit().b(AutoCutApi::class.java)
    }

    // Builder copied from a fresh client, with the timeouts given in seconds
    private fun getOkHttpClient(): OkHttpClient {
        // The network availability interceptor is added before the logging one, so it runs first
        // on each request.
        return OkHttpClient(Builder()).apply {
            a(networkAvailabilityInterceptor)
            // All three timeouts are read as seconds; the default 60 means one minute each.
            x = b_2.b(connectTimeout, TimeUnit.SECONDS)
            y = b_2.b(readTimeout, TimeUnit.SECONDS)
            z = b_2.b(writeTimeout, TimeUnit.SECONDS)
        }.apply {
            if (isLoggingEnabled) {
                a(loggingInterceptor)
            }
        }
    }

    private fun getRetrofit(): e1_2 {
        return p_2().apply {
            c = Builder(getOkHttpClient())
            // The placeholder base URL is never used for real calls because every method takes its
            // own full URL.
            b("http://localhost/")
            (e as MutableList<Any>).add(c20.a_2(com.squareup.moshi.Moshi.Builder().build()))
        }.c()
    }

    /**
     * Only used while building the client, so no thread-safe lazy is needed.
     */
    private val loggingInterceptor: h00.c_2 by lazy(LazyThreadSafetyMode.NONE) {
        h00.c_2(h00.b_2.t).apply {
            b = h00.a_2.BODY
        }
    }
}
