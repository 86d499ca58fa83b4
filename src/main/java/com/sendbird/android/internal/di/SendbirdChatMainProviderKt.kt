/*
 * Defines the default providers that SendbirdChatMainProvider uses as constructor defaults. The
 * web socket, request-queue and API-client providers construct their Impl classes directly from
 * their arguments. The database provider returns a SqlcipherDB when the local cache config carries
 * a SqlcipherConfig, otherwise a PlainDB.
 */
@file:JvmName("SendbirdChatMainProviderKt")

package com.sendbird.android.internal.di

import com.sendbird.android.caching.SqlcipherConfig
import com.sendbird.android.internal.caching.DB
import com.sendbird.android.internal.caching.PlainDB
import com.sendbird.android.internal.caching.SqlcipherDB
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.log.PredefinedTag
import com.sendbird.android.internal.network.RequestQueueImpl
import com.sendbird.android.internal.network.client.ApiClientImpl
import com.sendbird.android.internal.network.ws.WebSocketClientImpl
import com.sendbird.android.internal.utils.LineTimeLogger

internal val defaultWebSocketClientProvider: WebSocketClientProvider = WebSocketClientProvider { context ->
    WebSocketClientImpl(context)
}

internal val defaultRequestQueueProvider: RequestQueueProvider = RequestQueueProvider { context, commandRouter, sessionInterface ->
    RequestQueueImpl(context, commandRouter, sessionInterface)
}

internal val defaultApiClientProvider: ApiClientProvider = ApiClientProvider { context, baseUrl, statsCollector ->
    ApiClientImpl(context, baseUrl, statsCollector)
}

internal val defaultDbProvider: DBProvider = DBProvider { initParams ->
    val sqlCipherConfig: SqlcipherConfig? = initParams.localCacheConfig.sqlCipherConfig
    // Only a non-null sqlCipherConfig selects the encrypted branch, and its password and license
    // code go to SqlcipherDB.
    if (sqlCipherConfig != null) {
        Logger.dt(PredefinedTag.DB, "SqlcipherConfig exists. try initialize db with sqlcipher")
        // The native library must be loaded before SqlcipherDB is built; if loading fails,
        // System.loadLibrary throws UnsatisfiedLinkError and no DB is returned.
        System.loadLibrary("sqlcipher")
        LineTimeLogger.add("scm2")
        SqlcipherDB(sqlCipherConfig.password, sqlCipherConfig.licenseCode)
    } else {
        Logger.dt(PredefinedTag.DB, "No SqlcipherConfig. try initialize plain db")
        PlainDB()
    }
}
