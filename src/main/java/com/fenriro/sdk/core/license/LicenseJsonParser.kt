/*
 * Turns a license token's JSON text into a License value. parse builds a JSONObject and passes it
 * to parseTokenJson, which reads the top-level flags, the platform list and the optional time
 * window. It then picks one of three video-editor branches: veSdk as an object, veSdk as "*"
 * granting everything, or a veApi object. Finally, peSdk adjusts the face AR and photo editor
 * flags, and every local result is passed positionally to the License constructor. Nothing is kept
 * between calls, and JSON errors from required fields reach the caller as JSONException.
 */
package com.fenriro.sdk.core.license

import com.fenriro.sdk.core.ext.getBooleanOrNull
import com.fenriro.sdk.core.ext.getObjectOrNull
import org.json.JSONException
import org.json.JSONObject
import java.util.Calendar

object LicenseJsonParser {

    private const val TAG = "LicenseJsonSerializer"

    private const val KEY_TOKEN_FACE_AR_FEATURES = "features"
    private const val KEY_TOKEN_COLLECT_FACE_AR_ANALYTICS = "stats"
    private const val KEY_TOKEN_ENTERPRISE = "enterprise"
    private const val KEY_TOKEN_FACE_AR_MAX_FACES = "max_faces"
    private const val KEY_TOKEN_TIME_BOMB = "time_bomb"
    private const val KEY_TOKEN_TIME_BOMB_BEGIN_YEAR = "year_begin"
    private const val KEY_TOKEN_TIME_BOMB_BEGIN_MONTH = "mon_begin"
    private const val KEY_TOKEN_TIME_BOMB_BEGIN_DAY = "day_begin"
    private const val KEY_TOKEN_TIME_BOMB_END_YEAR = "year_end"
    private const val KEY_TOKEN_TIME_BOMB_END_MONTH = "mon_end"
    private const val KEY_TOKEN_TIME_BOMB_END_DAY = "day_end"
    private const val KEY_TOKEN_SUPPORTED_PLATFORMS = "platforms"
    private const val KEY_TOKEN_CLIENT_ID = "client_id"
    private const val KEY_TOKEN_AR_CLOUD_URL = "ar_cloud_url"
    private const val KEY_TOKEN_PE = "peSdk"
    private const val KEY_TOKEN_PE_FAR_ONLY_FOR_PE = "faceARAvailableOnlyForPhotoEditor"

    private const val KEY_TOKEN_VE_SUPPORTS_PIP = "supportsPiP"
    private const val KEY_TOKEN_VE_SUPPORTS_FHD = "supportsFHD"
    private const val KEY_TOKEN_VE_SUPPORTS_BG_SEPARATION = "supportsBgSeparation"
    private const val KEY_TOKEN_VE_SUPPORTS_CLOSED_CAPTIONS = "supportClosedCaptions"
    private const val KEY_TOKEN_VE_SUPPORTS_AUTO_CUT = "supportAutoCut"
    private const val KEY_TOKEN_VE_SUPPORTS_MUSIC_LIBRARY = "supportMusicLibrary"
    private const val KEY_TOKEN_VE = "veSdk"
    private const val KEY_TOKEN_VE_IS_ENABLED = "isEnabled"
    private const val KEY_TOKEN_VE_PP_EFFECTS = "ppEffects"
    private const val KEY_TOKEN_COLLECT_VE_ANALYTICS = "collectAnalytics"
    private const val KEY_TOKEN_VE_API = "veApi"
    private const val KEY_TOKEN_VE_API_PLAYBACK = "playbackApi"
    private const val KEY_TOKEN_VE_API_EXPORT = "exportApi"
    private const val KEY_TOKEN_VE_SUPPORTS_SOUNDSTRIPE = "soundstripe"

    private const val KEY_TOKEN_VE_GIPHY_API_KEY = "giphyApiKey"

    private const val SUPPORT_ALL_FEATUES_SIGN = "*"

    private const val PLATFORM_NAME = "Android"

    /**
     * Effect ids granted as a whole only when veSdk is the "*" string; it is public, so other code
     * can read the same list.
     */
    val allPpEffects: List<Long> = listOf(
        101L, 102, 103, 104, 105, 106, 107, 108, 109, 110, 111, 112, 113, 114, 115,
        116, 117, 120, 121, 122, 123, 124, 125, 126, 127, 201, 202, 301, 302, 303, 304, 305, 306, 307
    )

    @Throws(JSONException::class)
    fun parse(rawTokenJson: String): License {
        return JSONObject(rawTokenJson).parseTokenJson()
    }

    @Throws(JSONException::class)
    private fun checkSupportPlatform(tokenJson: JSONObject): Boolean {
        var platformSupported = true
        if (tokenJson.has(KEY_TOKEN_SUPPORTED_PLATFORMS)) {
            platformSupported = false
            val jsonArray = tokenJson.getJSONArray(KEY_TOKEN_SUPPORTED_PLATFORMS)
            val length = jsonArray.length()

            for (i in 0 until length) {
                if (jsonArray.optString(i).equals(PLATFORM_NAME, ignoreCase = true)) {
                    platformSupported = true
                    break
                }
            }
        }

        return platformSupported
    }

    @Throws(JSONException::class)
    private fun JSONObject.parseTokenJson(): License {
        // Counts only together with the video editor analytics flag; the two are ANDed when the
        // License is built.
        val isFaceArFeaturesAnalyticEnabled: Boolean = optBoolean(
            KEY_TOKEN_COLLECT_FACE_AR_ANALYTICS, false
        )
        val isEnterprise = optBoolean(KEY_TOKEN_ENTERPRISE)

        // Face AR turns on when the "features" key is merely present, whatever its value is.
        val isFaceArEnabled = has(KEY_TOKEN_FACE_AR_FEATURES)
        // Only a value parsed as Int is kept. For example, "max_faces": 3 gives 3, while 2.5 or
        // "3" gives null and the limit falls back to 1.
        val tmpMaxFaces = opt(KEY_TOKEN_FACE_AR_MAX_FACES)
        val maxFaces = if (tmpMaxFaces is Int) tmpMaxFaces else null
        val maxFacesRestriction = maxFaces ?: 1
        val clientId = opt(KEY_TOKEN_AR_CLOUD_URL) as? String
        val isPlatformSupported = checkSupportPlatform(this)
        var timeBombInfo: License.TimeBombInfo? = null
        // All six fields are read with getInt, so one missing field throws instead of skipping the
        // window. Months in the token start at 1 and Calendar months start at 0, so mon_begin 1
        // maps to 0. clear() zeroes the time fields, so both ends fall at local midnight.
        optJSONObject(KEY_TOKEN_TIME_BOMB)?.let { timeBomb ->

            val calendar = Calendar.getInstance()
            calendar.clear()
            calendar.set(
                timeBomb.getInt(KEY_TOKEN_TIME_BOMB_BEGIN_YEAR),
                timeBomb.getInt(KEY_TOKEN_TIME_BOMB_BEGIN_MONTH) - 1,
                timeBomb.getInt(KEY_TOKEN_TIME_BOMB_BEGIN_DAY)
            )

            val dateStart = calendar.time

            // The same calendar is reused. set overwrites year, month and day, and the hour and
            // smaller fields stay zero from clear().
            calendar.set(
                timeBomb.getInt(KEY_TOKEN_TIME_BOMB_END_YEAR),
                timeBomb.getInt(KEY_TOKEN_TIME_BOMB_END_MONTH) - 1,
                timeBomb.getInt(KEY_TOKEN_TIME_BOMB_END_DAY)
            )
            val dateEnd = calendar.time
            timeBombInfo = License.TimeBombInfo(dateStart, dateEnd)
        }

        // Only the presence of the top-level key matters, not its value.
        val isSoundStripeAnalyticsEnabled = has(KEY_TOKEN_VE_SUPPORTS_SOUNDSTRIPE)

        // These defaults survive when no video editor branch applies, so a token without veSdk or
        // veApi gets no playback, no export and no effects.
        var veFilters = emptyList<Long>()
        var isAnalyticsEnabled = false
        var supportsAudioProcessing = false
        var supportsVideoPlayback = false
        var supportsVideoExport = false
        var isVeEnabled = false
        var veMaxResolution = false
        var supportsBackgroundSeparation = false
        var isPhotoEditorEnabled = false
        var supportsCaptions = false
        var supportsAutoCut = false
        var supportsMusicLibrary = false

        val veNode = getObjectOrNull(KEY_TOKEN_VE)
        // In the object form, playback, export and the editor itself are always on. The other
        // flags default to false when their keys are absent.
        if (veNode != null) {
            isAnalyticsEnabled =
                veNode.optBoolean(KEY_TOKEN_COLLECT_VE_ANALYTICS, false)

            // getLong throws on a non-numeric element. Duplicate ids collapse later in toSet().
            veNode.optJSONArray(KEY_TOKEN_VE_PP_EFFECTS)?.let { array ->
                val list = ArrayList<Long>()
                for (index in 0 until array.length()) {
                    list.add(index, array.getLong(index))
                }

                veFilters = list
            }

            supportsVideoPlayback = true
            supportsVideoExport = true
            supportsAudioProcessing = veNode.optBoolean(KEY_TOKEN_VE_SUPPORTS_PIP)
            veMaxResolution = veNode.optBoolean(KEY_TOKEN_VE_SUPPORTS_FHD)
            supportsBackgroundSeparation =
                veNode.optBoolean(KEY_TOKEN_VE_SUPPORTS_BG_SEPARATION)
            supportsCaptions = veNode.optBoolean(KEY_TOKEN_VE_SUPPORTS_CLOSED_CAPTIONS)
            supportsAutoCut = veNode.optBoolean(KEY_TOKEN_VE_SUPPORTS_AUTO_CUT)
            supportsMusicLibrary = veNode.optBoolean(KEY_TOKEN_VE_SUPPORTS_MUSIC_LIBRARY)
            isVeEnabled = true
        } else {
            // optString yields an empty string for a missing key, so only the exact "*" value
            // enters this branch. Captions, auto cut and music library are not set here and stay
            // false.
            if (optString(KEY_TOKEN_VE) == SUPPORT_ALL_FEATUES_SIGN) {
                isAnalyticsEnabled = true
                isPhotoEditorEnabled = true
                veFilters = allPpEffects
                supportsVideoPlayback = true
                supportsVideoExport = true
                supportsAudioProcessing = true
                veMaxResolution = true
                supportsBackgroundSeparation = true
                isVeEnabled = true
            } else {
                // Here isVeEnabled stays false. Playback and export need their nested object, and
                // getBoolean throws if that object lacks isEnabled.
                getObjectOrNull(KEY_TOKEN_VE_API)?.let { veApi ->
                    supportsVideoPlayback =
                        (veApi.getObjectOrNull(KEY_TOKEN_VE_API_PLAYBACK)?.getBoolean(KEY_TOKEN_VE_IS_ENABLED)
                            ?: false)
                    supportsVideoExport =
                        (veApi.getObjectOrNull(KEY_TOKEN_VE_API_EXPORT)?.getBoolean(KEY_TOKEN_VE_IS_ENABLED)
                            ?: false)
                    veMaxResolution = veApi.optBoolean(KEY_TOKEN_VE_SUPPORTS_FHD)

                    veApi.optJSONArray(KEY_TOKEN_VE_PP_EFFECTS)?.let { array ->
                        val list = ArrayList<Long>()
                        for (index in 0 until array.length()) {
                            list.add(index, array.getLong(index))
                        }

                        veFilters = list
                    }
                }
            }
        }

        var isFaceArEnabledForLicense = isFaceArEnabled
        var isFaceArPeOnly = false
        // Any peSdk object enables the photo editor. If the face-AR-only-for-photo-editor flag is
        // true, the license-level face AR flag is cleared.
        getObjectOrNull(KEY_TOKEN_PE)?.let {
            isFaceArPeOnly = it.getBooleanOrNull(KEY_TOKEN_PE_FAR_ONLY_FOR_PE) ?: false

            if (isFaceArPeOnly) {
                isFaceArEnabledForLicense = false
            }
            isPhotoEditorEnabled = true
        }

        // The arguments are positional, so their order must match the License constructor. Face AR
        // still ends up true for an enterprise token even when peSdk cleared it.
        return License(
            isFaceArFeaturesAnalyticEnabled && isAnalyticsEnabled,
            timeBombInfo,
            isFaceArEnabledForLicense || isEnterprise,
            maxFacesRestriction,
            veFilters.toSet(),
            clientId,
            supportsAudioProcessing,
            isPlatformSupported,
            veMaxResolution,
            supportsBackgroundSeparation,
            isVeEnabled,
            supportsVideoPlayback,
            supportsVideoExport,
            supportsCaptions,
            supportsAutoCut,
            supportsMusicLibrary,
            isSoundStripeAnalyticsEnabled,
            isPhotoEditorEnabled,
            isFaceArPeOnly,
        )
    }
}
