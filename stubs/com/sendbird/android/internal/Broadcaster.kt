// Stand-in for the chat SDK's Broadcaster and app state parts (com.sendbird.android.internal; the SDK is
// served by no registry): a keyed set of listeners, the foreground/background state and the network state.
package com.sendbird.android.internal

import android.content.Context
import java.util.concurrent.ConcurrentHashMap

internal class Broadcaster<T>(private val concurrent: Boolean) {
    private val listeners: MutableMap<String, T> = if (concurrent) ConcurrentHashMap() else LinkedHashMap()

    @Synchronized
    fun subscribe(key: String, listener: T) {
        listeners[key] = listener
    }

    @Synchronized
    fun unsubscribe(key: String): T? = listeners.remove(key)

    @Synchronized
    fun unsubscribeAll() = listeners.clear()

    fun broadcast(block: T.() -> Unit) {
        val snapshot = synchronized(this) { listeners.values.toList() }
        snapshot.forEach { it.block() }
    }
}

/** Whether the app is in the foreground; background detection can be switched off. */
internal class ApplicationStateHandler {
    @Volatile
    var isActive: Boolean = true

    @Volatile
    var autoBackgroundDetection: Boolean = true
}

/** Network availability; this replacement needs no network. */
internal class NetworkReceiver(private val context: Context) {
    val isConnected: Boolean get() = true
}
