/*
 * Keeps process-wide license state in a single object and uses it to gate features and analytics.
 * initialize creates the license manager from a token, parses its JSON into a License and reports
 * an init event. getLicense, supportsPostProcessingEffect and send all read that license. The
 * status from the manager's expiry check is cached until release clears every field, and after
 * that initialize must run again.
 */
package com.fenriro.sdk.core.license

import android.os.Build
import com.fenriro.sdk.x_license_utils.AnalyticsReporter
import com.fenriro.sdk.x_license_utils.LicenseManager
import com.fenriro.sdk.x_license_utils.LicenseManagerFactory
import com.fenriro.sdk.x_license_utils.LicenseStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

private const val KEY_OS_VERSION = "os_version"

private const val KEY_SDK_VERSION = "sdk_version"

fun buildVideoEditorSdkInfo(): Map<String, String> = mapOf(
    KEY_OS_VERSION to Build.VERSION.RELEASE,
    KEY_SDK_VERSION to "1.9.3"
)

@Suppress("PrivatePropertyName")
object FenriroLicenseManager : AnalyticsSender {

    // A failed load is swallowed, so it does not stop the object from initializing.
    init {
        try {
            System.loadLibrary("bnb_license_utils")
        } catch (_: Throwable) { }
    }

    private const val TAG = "FenriroLicenseManager"

    private const val EVENT_INIT = "init"

    const val ERR_MESSAGE_LICENSE_INVALID: String =
        "Your license has been revoked or expired. Please contact Vendor Support https://support.vendor.example/faq/kb-tickets/new"

    // A successful initialize sets this and release blanks it; reading it before the first
    // initialize throws.
    lateinit var token: String

    private var license: com.fenriro.sdk.core.license.License? = null

    @Volatile
    private var licenseManager: LicenseManager? = null

    // Stays null until an expiry check returns a status, so a missing manager causes a fresh check
    // on the next call.
    private var sessionLicenseState: LicenseStatus? = null

    @JvmStatic
    @Synchronized
    fun getLicenseState(callback: LicenseStateCallback) {
        // The check runs off the caller's thread, and the result is delivered on the main
        // dispatcher; a null status, as before initialize, reports false.
        GlobalScope.launch {
            if (sessionLicenseState == null) {
                sessionLicenseState = licenseManager?.isExpired()
            }

            withContext(Dispatchers.Main) {
                val isLicenseValid = sessionLicenseState == LicenseStatus.VALID
                callback.onLicenseState(isLicenseValid)
            }
        }
    }

    // Reports the SDK initialization once the license has been loaded.
    private fun sendSkdInitializedEvent() {
        val data = JSONObject(buildVideoEditorSdkInfo()).toString()
        send(EVENT_INIT, data)
    }

    @JvmStatic
    fun supportsPostProcessingEffect(effectId: Long): Boolean {
        // For example, if the license lists effect IDs 3 and 7, ID 7 gives true and ID 5 gives
        // false; with no license loaded, getLicense throws instead.
        val supportingIds = getLicense().postProcessingEffects

        return supportingIds.contains(effectId)
    }

    fun getLicense(): com.fenriro.sdk.core.license.License {
        // The license is null before a successful initialize and after release, so every caller
        // that needs it fails with these setup instructions.
        return license ?: throw IllegalArgumentException(
            """Video Editor License is unknown!
           Please initialize SDK
            
           val videoEditorSDK = FenriroVideoEditor.initilize(token)
           
           if (videoEditorSDK == null) {
            // ❌ FAILED: license token is undefined or invalid
           } else {
                FenriroVideoEditor.getLicenseState { isValid ->
                	if(isValid) {
                        // ✅ License is active, all good
                    } else {
                     // ❌ License is either revoked or expired
	            }
           }""".trimIndent()
        )
    }

    fun initialize(token: String): Boolean {
        synchronized(this) {
            // A later call keeps the first manager, ignores the new token and still reports
            // success.
            if (licenseManager != null) {
                // already initialized
                return true
            }

            return try {
                licenseManager = LicenseManagerFactory.create(token)
                this.token = token

                license = LicenseJsonParser.parse(licenseManager?.json ?: "")

                // The license must be set before this event, because send reads it through
                // getLicense.
                sendSkdInitializedEvent()

                true
            } catch (e: Exception) {
                // Any exception from the factory, the parser or the event makes initialize return
                // false instead of throwing.
                false
            }
        }
    }

    // Uses the same cached check as getLicenseState, but returns the answer directly to a
    // suspending caller.
    suspend fun isLicenseValid(): Boolean {
        if (sessionLicenseState == null) {
            sessionLicenseState = licenseManager?.isExpired()
        }
        return sessionLicenseState == LicenseStatus.VALID
    }

    internal fun release() {
        synchronized(this) {
            licenseManager = null
            license = null
            // token is a non-null lateinit, so it is blanked rather than set to null.
            token = ""
            sessionLicenseState = null
        }
    }

    override fun send(key: String, value: String) {
        // Events go to the reporter only when the license allows analytics; with no license
        // loaded, this throws.
        if (getLicense().collectAnalytics) {
            AnalyticsReporter.report(licenseManager, key, value)
        }
    }
}
