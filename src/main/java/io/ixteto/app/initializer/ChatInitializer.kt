/*
 * Starts the chat client with error-level logging, no local caching and an app ID read from
 * NativeLib.
 */
package io.ixteto.app.initializer

import android.app.Application
import com.sendbird.android.LogLevel
import com.sendbird.android.params.InitParams
import nativelib.NativeLib

internal class ChatInitializer : AppInitializer {

    init {
        // The library is loaded at construction, so it is ready before init asks it for chatAppId.
        NativeLib.load()
    }

    override fun init(application: Application) {
        SendbirdApp.init(
            InitParams(
                appId = getStreamChatKey(),
                context = application,
                useCaching = false
            ).apply { logLevel = LogLevel.ERROR }
        )
    }

    private fun getStreamChatKey(): String = NativeLib.chatAppId()
}
