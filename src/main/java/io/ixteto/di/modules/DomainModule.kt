/*
 * Loads the native library once, on first use of this object, and hands out header values and a
 * shared header list. The header strings come straight from NativeLib on every call, while the
 * list is built once from DefaultHeaders and reused by all callers.
 */
package io.ixteto.di.modules

import app.network.DefaultHeaders
import nativelib.NativeLib

object DomainModule {

    init {
        // Object init runs before any member is reached, so the library is loaded before any
        // header method calls into NativeLib.
        NativeLib.load()
    }

    /**
     * getItems exposes this as a MutableList, so anything a caller adds shows up in commonHeaders
     * and getHeaders, which return this same instance.
     */
    private val itemsLazy = lazy {
        DefaultHeaders().toMutableList()
    }

    @JvmStatic
    fun agentHeader(): String = getAgentHeader()

    @JvmStatic
    fun deviceHeader(): String = getDeviceHeader()

    @JvmStatic
    fun platformHeader(): String = getPlatformHeader()

    @JvmStatic
    fun getItems() = itemsLazy.value

    private fun getAgentHeader(): String = NativeLib.agentHeader()
    private fun getDeviceHeader(): String = NativeLib.deviceHeader()
    private fun getPlatformHeader(): String = NativeLib.platformHeader()

    /** The request headers: the common ones and those added at start (device-id). */
    @JvmStatic
    fun commonHeaders(): List<Pair<String, String>> = getItems()

    @JvmStatic
    fun getHeaders(): List<Pair<String, String>> = getItems()

    @JvmStatic
    fun platform(): String = platformHeader()

    @JvmStatic
    fun userAgent(): String = agentHeader()

    @JvmStatic
    fun defaultDeviceName(): String = deviceHeader()
}
