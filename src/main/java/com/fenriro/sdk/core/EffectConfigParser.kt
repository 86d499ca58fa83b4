package com.fenriro.sdk.core

import android.net.Uri
import com.fenriro.sdk.core.ext.getBooleanOrNull
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.nio.charset.Charset
import java.util.concurrent.TimeUnit
import org.json.JSONException
import org.json.JSONObject

class EffectConfigParser {
    companion object {
        private const val LOG_TAG = "EffectPlayerHelper"
        private const val CONFIG_FILE_NAME = "config.json"
        private const val KEY_TEXT_ON_MASK_AREAS = "userTextAreas"
        private const val KEY_TEXT_AREA = "area"
        private const val KEY_RECORDING_DURATION = "recordDuration"
        private const val KEY_SUPPORTS_INTENSITY = "supportsIntensity"
    }

    /**
     * Method builds the path of configuration file of AR-Effect.
     *
     * @return path that references to config.json file of AR-Effect
     */
    private fun getConfigFilePath(effectUri: Uri): String = effectUri.buildUpon()
        .appendPath(CONFIG_FILE_NAME)
        .build()
        .toString()

    /**
     * Method extracts text-area value from config.json of an AR-Effect.
     *
     * @return text-area value or null if something went wrong
     */
    fun getEffectTextArea(effectUri: Uri): String? {
        var area: String? = null

        // Returns null when the file is missing, unreadable, lacks userTextAreas, or holds no
        // entries.
        val configFilePath = getConfigFilePath(effectUri)

        // get config.json from effect and parse it
        loadEffectConfigJson(configFilePath)?.let { jsonConfig ->
            area = extractMaskTextArea(jsonConfig)
        }

        return area
    }

    /**
     * Method extracts effect recording duration in milliseconds from config.json of an AR-Effect.
     * The duration is stored in seconds in the config and is converted to milliseconds.
     *
     * @param effectUri URI of effect to read duration property
     * @return recording duration in milliseconds or 0 if something went wrong
     */
    fun getEffectDuration(effectUri: Uri): Long {
        var recordingDuration = 0L

        // Yields 0 when the file or key is missing or the value is not a number.
        val configFilePath = getConfigFilePath(effectUri)

        // get config.json from effect and parse it
        loadEffectConfigJson(configFilePath)?.let { jsonConfig ->
            recordingDuration = extractRecordingDuration(jsonConfig)
        }

        return recordingDuration
    }

    /**
     * Loads effect configuration from json file
     *
     * @param configJsonPath path to json file with effect configuration
     * @return json string with effect configuration
     */
    private fun loadEffectConfigJson(configJsonPath: String): String? {
        return try {
            val buffer = FileInputStream(File(configJsonPath)).use { stream ->
                // available() is taken as the whole file size, and one read call fills the buffer.
                val bytes = ByteArray(stream.available())
                stream.read(bytes)
                bytes
            }
            // The stream is closed even when read throws; the IOException is caught and null
            // returned.

            val charset = Charset.forName("UTF-8")
            String(buffer, charset)
        } catch (e: IOException) {
            // Any IOException, including a missing file, gives null, which callers treat as no
            // config.
            return null
        }
    }

    /**
     * Extracts mask area value from json config.
     *
     * @param jsonConfig json string of effect config
     * @return mask area value
     */
    private fun extractMaskTextArea(jsonConfig: String): String? {
        var textArea: String? = null

        try {
            val jsonObject = JSONObject(jsonConfig)
            val areasArray = jsonObject.getJSONArray(KEY_TEXT_ON_MASK_AREAS)

            // Only the first area is used; later entries are ignored.
            if (areasArray.length() > 0) {
                val firstElement = areasArray.getJSONObject(0)
                textArea = firstElement.getString(KEY_TEXT_AREA)
            }
        } catch (e: JSONException) {
        }

        return textArea
    }

    /**
     * Extracts recording video duration from json config.
     *
     * @param jsonConfig json string of effect config
     * @return recording video duration
     */
    private fun extractRecordingDuration(jsonConfig: String): Long {
        var recordingDuration = 0L

        try {
            val jsonObject = JSONObject(jsonConfig)
            // A missing or non-numeric key leaves 0, so the result is 0 ms.
            recordingDuration = jsonObject.getLong(KEY_RECORDING_DURATION)
        } catch (e: JSONException) {
        }

        // Seconds to milliseconds, for example 15 becomes 15000.
        return TimeUnit.SECONDS.toMillis(recordingDuration)
    }

    /**
     * Checks that an effect supports intensity property
     *
     * @return true or false regarding intensity support
     */
    @Throws(JSONException::class)
    fun isEffectSupportsIntensity(effectUri: String): Boolean {
        val uri: Uri = Uri.parse(effectUri)
        val configFilePath = getConfigFilePath(uri)
        // A missing or unreadable config means no intensity support.
        val jsonConfig = loadEffectConfigJson(configFilePath) ?: return false

        val jsonObject = JSONObject(jsonConfig)
        // A missing key means no intensity support.
        return jsonObject.getBooleanOrNull(KEY_SUPPORTS_INTENSITY) ?: false
    }

    /**
     * The method of calculating the actual intensity value from the percentage value.
     *
     * @param valueInPercents intensity value in percents
     * @return the actually used value
     */
    fun calculateIntensityValue(valueInPercents: Int): Float {
        // Normalize the value and multiply by 1.5
        val intensityNativeForm = 1.5f * valueInPercents.toFloat()
        // Maps 0..100 percent to 0..1.5, for example 50 gives 0.75 and 100 gives 1.5; values
        // outside the range are not clamped.
        return intensityNativeForm / 100f
    }
}
