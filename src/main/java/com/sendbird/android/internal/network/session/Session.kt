/*
 * Holds the signed-in user's session key and the services it covers, and persists each accepted
 * key through SessionKeyPrefs under the user ID. A new key replaces the current one only if its
 * services' total weight is not lower than the current total. loadFromCache rebuilds a Session
 * from whatever the prefs hold.
 */
package com.sendbird.android.internal.network.session

import com.sendbird.android.internal.constant.Service
import com.sendbird.android.internal.log.Logger

internal data class Session(
    private val userId: String,
    private var sessionKeyInfo: SessionKeyInfo?,
    val sessionKeyPrefs: SessionKeyPrefs,
) {
    internal val services: List<Service> get() = sessionKeyInfo?.services ?: emptyList()
    internal val sessionKey: String? get() = sessionKeyInfo?.sessionKey

    internal fun isFeedSession(): Boolean {
        // Only the first listed service counts, so [Feed, X] is a feed session but [X, Feed] is
        // not.
        return sessionKeyInfo?.services?.firstOrNull() == Service.Feed
    }

    /**
     * The instance lock keeps two concurrent calls from both passing the priority check against
     * the same old value.
     */
    @Synchronized
    fun setSessionKey(sessionKeyInfo: SessionKeyInfo): Boolean {
        Logger.d(
            ">> Session::setSessionKey(), current service=${this.sessionKeyInfo?.services}, " +
                "new service=${sessionKeyInfo.services}",
        )
        this.sessionKeyInfo?.let { currentSessionKeyInfo ->
            val currentPriority = currentSessionKeyInfo.services.sumOf { it.weight }
            val newPriority = sessionKeyInfo.services.sumOf { it.weight }
            // A tie goes to the new key: if both sums are 3, the key is replaced, but if the
            // current sum is 3 and the new sum is 2, the call returns false.
            if (currentPriority > newPriority) {
                Logger.d("Current service priority is higher than new one. Skip setting session key.")
                return false
            }
        }
        this.sessionKeyInfo = sessionKeyInfo
        // Saved only after acceptance, so rejected keys never reach storage.
        sessionKeyPrefs.saveSessionKey(userId, sessionKeyInfo)
        return true
    }

    companion object {
        internal fun loadFromCache(userId: String, sessionKeyPrefs: SessionKeyPrefs): Session {
            // With nothing stored, the session has no info: sessionKey is null and services is
            // empty.
            val sessionKeyInfo = sessionKeyPrefs.decryptedSessionKey(userId)?.let { SessionKeyInfo(it.sessionKey, it.services) }
            return Session(userId, sessionKeyInfo, sessionKeyPrefs)
        }
    }
}
