/*
 * Keeps the signed-in user's app state in a SharedPreferences instance that
 * SecureSharedPrefsProvider creates lazily, using the read, write and writeObject helpers from
 * SharedPrefsStore. Objects such as the profile and OTP settings are stored as JSON and parsed
 * with Moshi adapters from ConfigHolder.builtConfig, and a missing or unparsable value reads back
 * as null or an empty collection. Several show flags are kept per account as stored collections of
 * profile-id strings, so they depend on profileId being set first. Changing the profile or the
 * notification opt-out can call SendbirdApp.handleFcmNotificationState, and clearPref wipes
 * storage but puts back the per-account collections, the onboarding flag and the login method.
 */
package io.ixteto.data.repo.local.secure

import android.content.Context
import android.content.SharedPreferences
import com.squareup.moshi.Types
import extensions.isValid
import io.ixteto.app.initializer.SendbirdApp
import io.ixteto.core.data.model.Profile
import io.ixteto.core.data.model.SettingAuthOTP
import app.view.effects.ConfigHolder
import timber.log.Timber
import app.crashlytics.CrashReporter
import app.prefs.SharedPrefsStore

class SecurePrefs(private val context: Context) : SharedPrefsStore(context), SecurePreferences {

    /**
     * The provider object is built together with this instance, but lazy only invokes it to create
     * the preferences on the first getPrefs call, and every later call reuses that result.
     */
    private val prefsDelegate = lazy(
        SecureSharedPrefsProvider(
            context = context,
            debugName = DEBUG_NAME,
            releaseName = RELEASE_NAME
        )
    )

    override var settingTVOTP: SettingAuthOTP?
        get() {
            // An empty string counts as nothing stored, so the getter returns null without calling
            // Moshi.
            val json = read(SETTING_TV_OTP, "")
            if (json.isEmpty()) return null
            // If fromJson throws on malformed JSON, the catch logs the error and returns null, so
            // a corrupt entry reads the same as a missing one.
            return try {
                ConfigHolder.builtConfig.adapter(SettingAuthOTP::class.java)
                    .fromJson(json)
            } catch (e: Exception) {
                Timber.e("MOSHI --- fromJson failed: ${e.message}")
                null
            }
        }

        set(otp) {
        writeObject(SETTING_TV_OTP, otp)
    }

    override var settingFanCOTP: SettingAuthOTP?
        get() {
            // Follows the same read, parse and fallback path as settingTVOTP, but under its own
            // key.
            val json = read(SETTING_FANC_OTP, "")
            if (json.isEmpty()) return null
            return try {
                ConfigHolder.builtConfig.adapter(SettingAuthOTP::class.java)
                    .fromJson(json)
            } catch (e: Exception) {
                Timber.e("MOSHI --- fromJson failed: ${e.message}")
                null
            }
        }

        set(otp) {
        writeObject(SETTING_FANC_OTP, otp)
    }

    override var profile: Profile?
        get() {
            // Parsed again on every access, so each read returns a new Profile object built from
            // the stored JSON.
            val json = read(PROFILE, "")
            if (json.isEmpty()) return null
            return try {
                ConfigHolder.builtConfig.adapter(Profile::class.java)
                    .fromJson(json)
            } catch (e: Exception) {
                Timber.e("MOSHI --- fromJson failed: ${e.message}")
                null
            }
        }

        set(profile) {
        // A null profile skips the account-change check and goes straight to writeObject.
        if (profile != null) {
            val profileId = profile.id
            // The stored profile is read before the new one is written, so the comparison below
            // sees the previous account.
            val previousProfileJson = read(PROFILE, "")
            val previousProfile = if (previousProfileJson.isEmpty()) {
                null
            } else {
                try {
                    ConfigHolder.builtConfig.adapter(Profile::class.java)
                        .fromJson(previousProfileJson)
                } catch (e: Exception) {
                    Timber.e("MOSHI --- fromJson failed: ${e.message}")
                    null
                }
            }
            // With nothing stored, previousProfile is null, so any new id counts as a change. For
            // example, stored id 5 and new id 5 give false, while stored id 5 and new id 7 give
            // true.
            val hasAccountChanged = previousProfile?.id != profileId
            // Notification state is sent again only when the account switches to an id that passes
            // isValid. The enabled flag passed is the inverse of the stored opt-out.
            if (hasAccountChanged && profileId.isValid()) {
                SendbirdApp.handleFcmNotificationState(
                    profileId,
                    !forceOffSendbirdNotification,
                    fcmToken,
                    isEverConnectedSendbird
                )
            }
        }
        // Must stay after the read above. Moving it earlier would make the previous profile equal
        // to the new one, so no account change would ever be seen.
        writeObject(PROFILE, profile)
    }

    /**
     * Stored apart from profile and reads 0 when never written. showSearchNewLabel and
     * showPointAnimation treat 0 as no account.
     */
    override var profileId: Int
        get() = read(PROFILE_ID, 0)
        set(value) {
            // The crash reporter's user id is updated before the value is stored.
            CrashReporter.userId = value
            write(PROFILE_ID, value)
        }

    /**
     * True unless the current profile id is in the hidden list. profileId 0 is not special here,
     * so the key "0" is handled like any other id.
     */
    override var showTobeCeleb: Boolean
        get() = !showTobeCelebIds.contains(profileId.toString())
        set(value) = setShowTobeCeleb(profileId.toString(), value)

    // Profile ids for which the to-be-celeb prompt is hidden.
    private val showTobeCelebIds: MutableList<String>
        get() {
            val json = read(SHOW_TOBE_CELEB_IDS, "")
            val ids = if (json.isEmpty()) {
                null
            } else {
                try {
                    // The adapter is built for a raw list, so the cast to MutableList<String> is
                    // unchecked and does not inspect the elements.
                    ConfigHolder.builtConfig.adapter(MutableList::class.java)
                        .fromJson(json) as MutableList<String>?
                } catch (e: Exception) {
                    Timber.e("MOSHI --- fromJson failed: ${e.message}")
                    null
                }
            }
            // Missing or corrupt data gives a new empty list, which callers may change and write
            // back.
            return ids ?: mutableListOf()
        }

    /**
     * Hiding adds the id again on every call, because the list does not dedupe. Showing removes
     * every match, so one show clears an id that was added more than once.
     */
    private fun setShowTobeCeleb(accountId: String, show: Boolean) {
        // The getter parses a new list on every access, so this local is the only copy that is
        // changed before being written back.
        val showTobeCelebringMembersCopy = showTobeCelebIds
        if (show) showTobeCelebringMembersCopy.removeAll { it == accountId }
        else showTobeCelebringMembersCopy.add(accountId)
        setShowTobeCelebIds(showTobeCelebringMembersCopy)
    }

    private fun setShowTobeCelebIds(showTobeCelebringMembersSet: MutableList<String>) {
        writeObject(SHOW_TOBE_CELEB_IDS, showTobeCelebringMembersSet)
    }

    /**
     * With no account (profileId 0) the label always shows and the setter does nothing, so no
     * entry is ever stored under "0".
     */
    override var showSearchNewLabel: Boolean
        get() = profileId == 0 || !showSearchNewLabelIds.contains(profileId.toString())
        set(value) {
            if (profileId != 0) {
                setShowSearchNewLabel(profileId.toString(), value)
            }
        }

    private val showSearchNewLabelIds: MutableSet<String>
        get() {
            val json = read(SHOW_SEARCH_NEW_LABEL_IDS, "")
            val ids = if (json.isEmpty()) {
                null
            } else {
                try {
                    // Stored as a set, so hiding twice keeps the id once and a single remove
                    // clears it.
                    ConfigHolder.builtConfig.adapter(Set::class.java)
                        .fromJson(json) as MutableSet<String>?
                } catch (e: Exception) {
                    Timber.e("MOSHI --- fromJson failed: ${e.message}")
                    null
                }
            }
            return ids ?: mutableSetOf()
        }

    private fun setShowSearchNewLabel(accountId: String, show: Boolean) {
        val showSearchNewLabelIdsCopy = showSearchNewLabelIds
        if (show) showSearchNewLabelIdsCopy.remove(accountId)
        else showSearchNewLabelIdsCopy.add(accountId)
        setShowSearchNewLabelIds(showSearchNewLabelIdsCopy)
    }

    private fun setShowSearchNewLabelIds(showSearchNewLabelsSet: MutableSet<String>) {
        writeObject(SHOW_SEARCH_NEW_LABEL_IDS, showSearchNewLabelsSet)
    }

    /**
     * Unlike showSearchNewLabel, a missing account gives false, so the animation never shows while
     * profileId is 0.
     */
    override var showPointAnimation: Boolean
        get() = profileId != 0 && !showPointAnimationIds.contains(profileId.toString())
        set(value) {
            if (profileId != 0) {
                setShowPointAnimation(profileId.toString(), value)
            }
        }

    private val showPointAnimationIds: MutableSet<String>
        get() {
            val json = read(SHOW_POINT_ANIMATION_IDS, "")
            val ids = if (json.isEmpty()) {
                null
            } else {
                try {
                    ConfigHolder.builtConfig.adapter(Set::class.java)
                        .fromJson(json) as MutableSet<String>?
                } catch (e: Exception) {
                    Timber.e("MOSHI --- fromJson failed: ${e.message}")
                    null
                }
            }
            return ids ?: mutableSetOf()
        }

    private fun setShowPointAnimation(accountId: String, show: Boolean) {
        // Read, change, write: two overlapping calls could each start from the same stored set,
        // and the later write wins.
        val showPointAnimationIdsCopy = showPointAnimationIds
        if (show) showPointAnimationIdsCopy.remove(accountId)
        else showPointAnimationIdsCopy.add(accountId)
        setShowPointAnimationIds(showPointAnimationIdsCopy)
    }

    private fun setShowPointAnimationIds(showPointAnimationSet: MutableSet<String>) {
        writeObject(SHOW_POINT_ANIMATION_IDS, showPointAnimationSet)
    }

    /**
     * Defaults to true when nothing is stored.
     */
    override var locationPopup: Boolean
        get() = read(LOCATION_POPUP, true)
        set(value) = write(LOCATION_POPUP, value)

    /**
     * Uses a list like showTobeCeleb, so it also stores the key "0" when no profile id is set.
     */
    override var showOnboardingBottomSheet: Boolean
        get() = !showOnboardingBottomSheetIds.contains(profileId.toString())
        set(value) = setShowOnboardingBottomSheet(profileId.toString(), value)

    private val showOnboardingBottomSheetIds: MutableList<String>
        get() {
            val json = read(SHOW_ONBOARDING_BOTTOM_SHEET_IDS, "")
            val ids = if (json.isEmpty()) {
                null
            } else {
                try {
                    ConfigHolder.builtConfig.adapter(MutableList::class.java)
                        .fromJson(json) as MutableList<String>?
                } catch (e: Exception) {
                    Timber.e("MOSHI --- fromJson failed: ${e.message}")
                    null
                }
            }
            return ids ?: mutableListOf()
        }

    private fun setShowOnboardingBottomSheet(accountId: String, show: Boolean) {
        // Hiding adds the id again on every call. Showing calls removeAll, so one show clears
        // every copy.
        val showOnboardingBottomSheetCopy = showOnboardingBottomSheetIds
        if (show) showOnboardingBottomSheetCopy.removeAll { it == accountId }
        else showOnboardingBottomSheetCopy.add(accountId)
        setShowOnboardingBottomSheetIds(showOnboardingBottomSheetCopy)
    }


    private fun setShowOnboardingBottomSheetIds(showOnboardingBottomSheetIds: List<String>) {
        writeObject(SHOW_ONBOARDING_BOTTOM_SHEET_IDS, showOnboardingBottomSheetIds)
    }

    override var forceOffSendbirdNotification: Boolean
        get() = read(OFF_SENDBIRD_NOTIFICATION, false)
        set(value) {
            // The new value is compared with the stored one, so writing the same value again does
            // not call SendbirdApp. The write below still happens.
            val currentValue = read(OFF_SENDBIRD_NOTIFICATION, false)
            if (currentValue != value) {
                // profileId is read from storage once into a local that shadows the property.
                val profileId = profileId
                // The enabled flag passed here is !value, the new state. Switching from
                // false to true passes false.
                SendbirdApp.handleFcmNotificationState(
                    profileId, !value, fcmToken,
                    isEverConnectedSendbird
                )
            }
            // Written after the SendbirdApp call, so anything reading the opt-out during that call
            // still sees the old value.
            write(OFF_SENDBIRD_NOTIFICATION, value)
        }

    /**
     * Calling this triggers the lazy creation of the preferences on first use.
     */
    override fun getPrefs(): SharedPreferences = prefsDelegate.value
    override var theme: Int
        get() = read(THEME, -1)
        set(value) = write(THEME, value)
    /**
     * Returns the string "-9999", not null, when nothing is stored, even though the type is
     * nullable. lon behaves the same way.
     */
    override var lat: String?
        get() = read(LATITUDE, "-9999")
        set(value) = write(LATITUDE, value)
    override var lon: String?
        get() = read(LONGITUDE, "-9999")
        set(value) = write(LONGITUDE, value)
    override var language: String
        get() = read(LANGUAGE, "")
        set(value) = write(LANGUAGE, value)
    override var cookie: String
        get() = read(COOKIE, "")
        set(value) = write(COOKIE, value)
    override var fcmToken: String
        get() = read(FCM_TOKEN, "")
        set(value) = write(FCM_TOKEN, value)
    override var isPendingSendbirdToken: Boolean
        get() = read(PENDING_SENDBIRD_TOKEN, false)
        set(value) = write(PENDING_SENDBIRD_TOKEN, value)

    override var isEverConnectedSendbird: Boolean
        get() = read(EVER_CONNECTED_SENDBIRD, false)
        set(value) = write(EVER_CONNECTED_SENDBIRD, value)


    override var isFrontCamera: Boolean
        get() = read(IS_FRONT_CAMERA, true)
        set(value) = write(IS_FRONT_CAMERA, value)

    override var showOnBoarding: Boolean
        get() = read(ON_BOARDING, false)
        set(value) = write(ON_BOARDING, value)

    override var showOnMultiProfileNoti: Boolean
        get() = read(ON_MULTIPROFILE_NOTI, true)
        set(value) = write(ON_MULTIPROFILE_NOTI, value)

    override var searchKeywords: List<String>
        get() = try {
            val json = read(KEYWORD_LIST, "")
            if (json.isEmpty()) {
                null
            } else {
                try {
                    // Types.newParameterizedType gives Moshi the String element type, unlike the
                    // raw adapters used for the id collections.
                    val adapter = ConfigHolder.builtConfig.adapter<List<String>>(
                        Types.newParameterizedType(MutableList::class.java, String::class.java)
                    )
                    adapter.fromJson(json)
                } catch (e: Exception) {
                    Timber.e("MOSHI --- fromJsonList failed: ${e.message}")
                    null
                }
            }
        } catch (_: Exception) {
            null
        } ?: emptyList()
        set(value) = writeListObject(
            KEYWORD_LIST, value
        )
    override var userRegionType: String
        get() = read(USER_REGION_TYPE, "")
        set(value) {
            write(USER_REGION_TYPE, value)
        }
    override var loginMethod: String
        get() = read(LOGIN_METHOD, "")
        set(value) = write(LOGIN_METHOD, value)

    /**
     * Defaults to the string "NONE" when nothing is stored.
     */
    override var marketingResult: String
        get() = read(MARKETING_RESULT, "NONE")
        set(value) = write(MARKETING_RESULT, value)

    /**
     * Each kept value is read before clearEverything, because reading it afterward would give the
     * defaults. Profile, profileId, tokens, cookie and every other key are not restored here.
     */
    override fun clearPref() {
        val onBoarding = showOnBoarding
        val showOnBoardingBottomSheetIds = showOnboardingBottomSheetIds
        val showTobeCelebringAccountIds = showTobeCelebIds
        val showSearchNewLabelsIds = showSearchNewLabelIds
        val showPointAnimationIds = showPointAnimationIds
        val loginMethod = loginMethod
        clearEverything()
        // Goes through the property setter, which stores the value under the ON_BOARDING key
        // again.
        showOnBoarding = onBoarding
        setShowOnboardingBottomSheetIds(showOnBoardingBottomSheetIds)
        setShowTobeCelebIds(showTobeCelebringAccountIds)
        setShowSearchNewLabelIds(showSearchNewLabelsIds)
        setShowPointAnimationIds(showPointAnimationIds)
        // Needs this. because the local loginMethod shadows the property.
        this.loginMethod = loginMethod
    }

    companion object {
        /**
         * These strings are the storage keys, so renaming one leaves the data saved under the old
         * key unread.
         */
        private const val PROFILE = "profile"
        private const val PROFILE_ID = "profile_id"
        private const val SETTING_TV_OTP = "SettingAuthOtp"
        private const val SETTING_FANC_OTP = "SettingFanCOtp"
        private const val ON_BOARDING = "on_boarding"
        private const val ON_MULTIPROFILE_NOTI = "on_multiprofile_noti"
        private const val LOCATION_POPUP = "location_popup"
        private const val SHOW_ONBOARDING_BOTTOM_SHEET_IDS = "SHOW_ONBOARDING_BOTTOM_SHEET"
        private const val SHOW_TOBE_CELEB_IDS = "SHOW_TOBE_CELEB"
        private const val SHOW_SEARCH_NEW_LABEL_IDS = "SHOW_SEARCH_NEW_LABEL_IDS"
        private const val SHOW_POINT_ANIMATION_IDS = "SHOW_POINT_ANIMATION_IDS"
        private const val THEME = "theme"
        private const val LATITUDE = "latitude"
        private const val LONGITUDE = "longitude"
        private const val LANGUAGE = "language"
        private const val FCM_TOKEN = "fcm_token"
        private const val PENDING_SENDBIRD_TOKEN = "PENDING_SENDBIRD_TOKEN"
        private const val EVER_CONNECTED_SENDBIRD = "EVER_CONNECTED_SENDBIRD"
        private const val COOKIE = "cookie"
        private const val IS_FRONT_CAMERA = "IS_FRONT_CAMERA"
        private const val KEYWORD_LIST = "keyword_list"
        /**
         * Both names are passed to SecureSharedPrefsProvider, which decides which file name it
         * uses.
         */
        private const val DEBUG_NAME = "secret_shared_prefs_debug"
        private const val RELEASE_NAME = "secret_shared_prefs"
        private const val USER_REGION_TYPE = "USER_REGION_TYPE"
        private const val LOGIN_METHOD = "LOGIN_METHOD"
        private const val OFF_SENDBIRD_NOTIFICATION = "OFF_SENDBIRD_NOTIFICATION"

        private const val MARKETING_RESULT = "MARKETING_RESULT"
    }
}
