package caching.prefs

import io.ixteto.core.data.model.SettingAuthOTP

/**
 * The app settings cached on the device: language, TV and partner login codes, location, theme.
 * CachingPreferencesImpl keeps them in SecurePreferences.
 */
interface SettingLocalRepository {
    var cachingLanguageHeader: String
    var cachingLanguage: String
    var cachingFanCOtp: SettingAuthOTP?
    var cachingTVOtp: SettingAuthOTP?
    var cachingLat: String?
    var cachingLon: String?
    var cachingLocationPopup: Boolean
    var cachingTheme: Int
}
