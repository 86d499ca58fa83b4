package io.ixteto.di.modules

import app.network.DefaultHeaders

object DomainModule {

    init {
        // Loaded when the object is first used, so the native library is in place before any
        // external header getter runs.
        System.loadLibrary("native-lib")
    }

    /**
     * Fetched once, on the first getItems call, then cached for the life of the process.
     */
    private val itemsLazy = lazy {
        DefaultHeaders.instance.get("items")
    }

    @JvmStatic
    fun agentHeader(): String = getAgentHeader()

    @JvmStatic
    fun deviceHeader(): String = getDeviceHeader()

    @JvmStatic
    fun platformHeader(): String = getPlatformHeader()

    @JvmStatic
    fun getItems() = itemsLazy.value

    private external fun getAgentHeader(): String
    private external fun getDeviceHeader(): String
    private external fun getPlatformHeader(): String
}
