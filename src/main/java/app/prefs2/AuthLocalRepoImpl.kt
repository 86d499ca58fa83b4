/*
 * Backs AuthLocalRepo with SecurePreferences, where most getters and setters read or write one
 * preference field directly, so values persist across calls with no copy kept in this class. Two
 * members derive values instead: the message-receiving flag is stored inverted, and the feed
 * filter is taken from the cached profile. Nothing here enforces an order of calls; a getter
 * returns whatever SecurePreferences currently holds.
 */
package app.prefs2

import io.ixteto.core.data.model.Profile
import io.ixteto.data.repo.local.secure.SecurePreferences

class AuthLocalRepoImpl(private val securePref: SecurePreferences) : AuthLocalRepo {
    override fun getCookie(): String = securePref.cookie

    override fun setCookie(value: String) {
        securePref.cookie = value
    }

    override fun getLoginMethod(): String = securePref.loginMethod

    override fun setLoginMethod(value: String) {
        securePref.loginMethod = value
    }

    override fun getCachingFcmToken(): String = securePref.fcmToken

    override fun setCachingFcmToken(value: String) {
        securePref.fcmToken = value
    }

    override fun getCachingProfileId(): Int = securePref.profileId

    /** The signed-in profile's id, under the name the reply actions read. */
    fun userId(): Int = getCachingProfileId()

    override fun setCachingProfileId(value: Int) {
        securePref.profileId = value
    }

    override fun getCachingMyProfile(): Profile? = securePref.profile

    override fun setCachingMyProfile(value: Profile?) {
        securePref.profile = value
    }

    /**
     * Falls back to "ASK" when no profile is cached or its feedViewOption is null.
     */
    override fun getProfileFeedFilter(): String = cachingMyProfile?.feedViewOption ?: "ASK"

    override fun isEverConnectedSendbird(): Boolean = securePref.isEverConnectedSendbird

    /**
     * Stored as a force-off flag, so the value is negated both ways: setCanReceiveMessage(false)
     * writes true to forceOffSendbirdNotification.
     */
    override fun getCanReceiveMessage(): Boolean = !securePref.forceOffSendbirdNotification

    override fun setCanReceiveMessage(value: Boolean) {
        securePref.forceOffSendbirdNotification = !value
    }

    override fun getUserRegionType(): String = securePref.userRegionType

    override fun setUserRegionType(value: String) {
        securePref.userRegionType = value
    }

    override fun setEverConnectedSendbird(connected: Boolean) {
        securePref.isEverConnectedSendbird = connected
    }
}
