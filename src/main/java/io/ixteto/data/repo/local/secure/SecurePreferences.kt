/*
 * Declares each stored setting as a read-write property, so callers read and assign values
 * directly rather than by key; the interface offers one method besides the properties.
 */
package io.ixteto.data.repo.local.secure

import io.ixteto.core.data.model.Profile
import io.ixteto.core.data.model.SettingAuthOTP

/**
 * The app's secure key-value settings; SecurePrefs keeps them in encrypted SharedPreferences.
 */
interface SecurePreferences {
    var fcmToken: String
    var loginMethod: String
    var cookie: String
    var theme: Int
    var language: String
    var showTobeCeleb: Boolean
    var profile: Profile?
    var showOnboardingBottomSheet: Boolean
    var showPointAnimation: Boolean
    var showOnMultiProfileNoti: Boolean
    var searchKeywords: List<String>
    var marketingResult: String
    var showOnBoarding: Boolean
    var forceOffSendbirdNotification: Boolean
    var userRegionType: String
    /**
     * The coordinates are nullable strings, so a reader must parse them and handle null as no
     * stored location.
     */
    var lat: String?
    var lon: String?
    var showSearchNewLabel: Boolean
    var locationPopup: Boolean
    var isEverConnectedSendbird: Boolean
    var isPendingSendbirdToken: Boolean
    var isFrontCamera: Boolean
    /**
     * Both OTP settings are nullable, so an unset one reads as null.
     */
    var settingTVOTP: SettingAuthOTP?
    var settingFanCOTP: SettingAuthOTP?
    var profileId: Int
    fun clearPref()
}
