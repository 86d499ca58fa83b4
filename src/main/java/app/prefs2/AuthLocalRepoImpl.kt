package app.prefs2

import io.ixteto.core.data.model.Profile
import io.ixteto.data.repo.local.secure.SecurePreferences

/**
 * Pass-through only; every read and write goes straight to SecurePreferences.
 */
class AuthLocalRepoImpl(private val securePref: SecurePreferences) : AuthLocalRepo {
    override var cookie: String
        get() = securePref.cookie
        set(value) {
            securePref.cookie = value
        }

    override var loginMethod: String
        get() = securePref.loginMethod
        set(value) {
            securePref.loginMethod = value
        }

    override val cachingFcmToken: String
        get() = securePref.fcmToken

    override fun setCachingFcmToken(value: String) {
        securePref.fcmToken = value
    }

    override var cachingProfileId: Int
        get() = securePref.profileId
        set(value) {
            securePref.profileId = value
        }

    override var cachingMyProfile: Profile?
        get() = securePref.profile
        set(value) {
            securePref.profile = value
        }

    /**
     * Falls back to "ASK" when no profile is cached or it has no feed option.
     */
    override val profileFeedFilter: String
        get() = cachingMyProfile?.feedViewOption ?: "ASK"

    override val isEverConnectedSendbird: Boolean
        get() = securePref.isEverConnectedSendbird

    /**
     * Stored inverted: the preference holds a force-off flag, so this returns true only while that
     * flag is false.
     */
    override val canReceiveMessage: Boolean
        get() = !securePref.forceOffSendbirdNotification

    /**
     * Negated on write too, so setting x and reading back gives x.
     */
    override fun setCanReceiveMessage(value: Boolean) {
        securePref.forceOffSendbirdNotification = !value
    }

    override var userRegionType: String
        get() = securePref.userRegionType
        set(value) {
            securePref.userRegionType = value
        }

    override fun setEverConnectedSendbird(connected: Boolean) {
        securePref.isEverConnectedSendbird = connected
    }
}
