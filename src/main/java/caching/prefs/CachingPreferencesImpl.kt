/*
 * Keeps user settings in SecurePrefs and derives the API language header from the stored language.
 * cachingLanguage falls back to the device language when none is stored, and its setter refreshes
 * cachingLanguageHeader so the two match. The remaining properties pass straight through to
 * SecurePrefs fields.
 */
package caching.prefs

import io.ixteto.core.data.model.SettingAuthOTP
import io.ixteto.data.repo.local.secure.SecurePreferences
import io.ixteto.data.repo.local.secure.SecurePrefs
import java.util.Locale

/**
 * securePref must be a SecurePrefs, because every property access casts it and throws
 * ClassCastException otherwise.
 */
class CachingPreferencesImpl constructor(
    private val securePref: SecurePreferences,
) : SettingLocalRepository {

    /**
     * Starts blank so the first read computes it; after that, only an assignment or the
     * cachingLanguage setter changes it.
     */
    override var cachingLanguageHeader: String = ""
        get() {
            if (field.isBlank())
                field = getLanguageAPIHeader(cachingLanguage)
            return field
        }

    /**
     * Unlisted codes, including "id", fall to "en_US"; because cachingLanguage maps "id" to "in"
     * first, a stored "id" still yields "in_ID".
     */
    private fun getLanguageAPIHeader(lang: String) : String {
        return when(lang) {
            "en" -> "en_US"
            "th" -> "th_TH"
            "vi" -> "vi_VN"
            "in" -> "in_ID"
            "ko" -> "ko_KR"
            "hi" -> "hi_IN"
            else -> "en_US"
        }

    }
    override var cachingLanguage: String
        get() {
            var res = (securePref as SecurePrefs).language
            if (res.isBlank()) {
                // With nothing stored, device language "fr" gives "en" and device language "ko"
                // gives "ko".
                val deviceLang = Locale.getDefault().language
                res = when (deviceLang) {
                    in supportedLanguageList -> deviceLang
                    else -> "en"
                }
            }
            res = if (res == "id") "in" else res
            return res
        }
        set(value) {
            (securePref as SecurePrefs).language = value
            // Reads back through the getter, so a stored "id" becomes "in" and the header becomes
            // "in_ID".
            cachingLanguageHeader = getLanguageAPIHeader(cachingLanguage)
        }
    override var cachingFanCOtp: SettingAuthOTP?
        set(value) {
            (securePref as SecurePrefs).settingFanCOTP = value
        }
        get() = (securePref as SecurePrefs).settingFanCOTP
    override var cachingTVOtp: SettingAuthOTP?
        set(value) {
            (securePref as SecurePrefs).settingTVOTP = value
        }
        get() = (securePref as SecurePrefs).settingTVOTP
    override var cachingLat: String?
        set(value) {
            (securePref as SecurePrefs).lat = value
        }
        get() = (securePref as SecurePrefs).lat
    override var cachingLon: String?
        set(value) {
            (securePref as SecurePrefs).lon = value
        }
        get() = (securePref as SecurePrefs).lon
    override var cachingLocationPopup: Boolean
        set(value) {
            (securePref as SecurePrefs).locationPopup = value
        }
        get() = (securePref as SecurePrefs).locationPopup
    override var cachingTheme: Int
        set(value) {
            (securePref as SecurePrefs).theme = value
        }
        get() = (securePref as SecurePrefs).theme

    private val supportedLanguageList = listOf("en", "ko", "th", "vi", "in", "hi")
}
