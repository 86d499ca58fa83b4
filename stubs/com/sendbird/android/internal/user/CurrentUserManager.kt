// Stand-in for the chat SDK's CurrentUserManager (com.sendbird.android.internal.user; the SDK is served by no
// registry): the users known on this machine, the logged-in user, blocking, and the push tokens registered
// for the user (kept in the SDK's device token preferences).
package com.sendbird.android.internal.user

import android.content.Context
import com.sendbird.android.internal.eventdispatcher.EventDispatcher
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.pref.DeviceTokenCachePrefs
import com.sendbird.android.push.PushTokenType
import com.sendbird.android.user.User
import java.util.concurrent.ConcurrentHashMap

/** A push token and the service it belongs to. */
internal class PushData(val tokenType: String, val token: String)

/** The device a push token was registered from. */
internal class PushDeviceInfo(val manufacturer: String, val osVersion: String)

internal class CurrentUserManager(
    appContext: Context,
    private val context: SendbirdContext,
    private val eventDispatcher: EventDispatcher,
) {
    private val users = ConcurrentHashMap<String, User>()
    private val deviceTokens by lazy { DeviceTokenCachePrefs(appContext) }

    /** The user with [userId], made with the profile the server holds (else an empty one) if not known yet. */
    fun userOf(userId: String): User = users.getOrPut(userId) {
        com.sendbird.android.SendbirdChat.serverUsers[userId].let { User.of(context, userId, it?.first ?: "", it?.second ?: "") }
    }

    fun login(userId: String): User = userOf(userId).also { context.currentUser = it }

    fun logout() {
        context.currentUser = null
    }

    /** Blocks or unblocks [targetId] for the current user; returns the target. */
    fun setBlocked(targetId: String, block: Boolean): User {
        val me = context.currentUser ?: throw com.sendbird.android.exception.SendbirdConnectionRequiredException("Connection must be made before blocking.")
        context.setBlocking(me.userId, targetId, block)
        return userOf(targetId)
    }

    /** Registers [token]; a unique token replaces the others of its type. */
    fun registerPushToken(type: PushTokenType, token: String, unique: Boolean) {
        if (unique) deviceTokens.removeDeviceTokens(type, deviceTokens.getDeviceTokens(type))
        deviceTokens.appendDeviceTokens(type, listOf(token))
    }

    fun unregisterPushToken(type: PushTokenType, token: String) {
        deviceTokens.removeDeviceTokens(type, listOf(token))
        deviceTokens.deviceTokenLastDeletedAt = System.currentTimeMillis()
    }
}
