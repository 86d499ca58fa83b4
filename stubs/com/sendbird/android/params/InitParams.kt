// Stand-in for the chat SDK's init parameters (com.sendbird.android.params and caching; the SDK is served by
// no registry).
package com.sendbird.android.params

import android.content.Context
import com.sendbird.android.LogLevel
import com.sendbird.android.caching.SqlcipherConfig

class InitParams @JvmOverloads constructor(
    val appId: String,
    val context: Context,
    /** The SDK's local message cache; off in this app, and the replacement keeps everything in memory. */
    val useCaching: Boolean = false,
) {
    var logLevel: LogLevel = LogLevel.WARN
    var localCacheConfig: LocalCacheConfig = LocalCacheConfig()
}

class LocalCacheConfig @JvmOverloads constructor(
    var maxSize: Long = 256L * 1024 * 1024,
    var sqlCipherConfig: SqlcipherConfig? = null,
)
