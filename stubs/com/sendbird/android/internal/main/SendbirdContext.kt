// Stand-in for the chat SDK's SendbirdContext (com.sendbird.android.internal.main; the SDK is served by no
// registry): the state shared by the parts of one initialised SDK, including the current user and, as this
// replacement has no server, who has blocked whom.
package com.sendbird.android.internal.main

import android.content.Context
import com.sendbird.android.handler.ConnectionHandler
import com.sendbird.android.internal.Broadcaster
import com.sendbird.android.internal.network.RequestQueue
import com.sendbird.android.internal.pref.LocalCachePrefs
import com.sendbird.android.params.InitParams
import com.sendbird.android.user.User
import java.util.concurrent.ConcurrentHashMap

internal class SendbirdContext(
    val initParams: InitParams,
    val connectionHandlerBroadcaster: Broadcaster<ConnectionHandler>,
    @Volatile var isActive: Boolean,
) {
    val applicationContext: Context get() = initParams.context.applicationContext

    @Volatile
    var currentUser: User? = null

    /** The local cache is kept off: the replacement holds everything in memory. */
    val useLocalCache: Boolean get() = false

    lateinit var requestQueue: RequestQueue

    /** The key appended to the urls of files that need authentication. */
    @Volatile
    var eKey: String? = null

    /** The time from which change logs are asked for when nothing newer is known. */
    val changelogBaseTs: Long get() = LocalCachePrefs.getLong("KEY_CHANGELOG_BASE_TS") ?: 0L

    /** Blocker id to the ids it has blocked. */
    private val blocked = ConcurrentHashMap<String, MutableSet<String>>()

    fun isBlocking(blockerId: String, targetId: String): Boolean = blocked[blockerId]?.contains(targetId) == true

    fun setBlocking(blockerId: String, targetId: String, block: Boolean) {
        val set = blocked.getOrPut(blockerId) { ConcurrentHashMap.newKeySet() }
        if (block) set.add(targetId) else set.remove(targetId)
    }
}
