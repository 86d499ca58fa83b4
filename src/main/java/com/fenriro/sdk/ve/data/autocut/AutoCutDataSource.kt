/*
 * Downloads auto-cut audio data through AutoCutApi and stores it in the app's files directory. A
 * bulk archive is saved to a temporary zip, unpacked with unpackZip, and the folder path is
 * returned. Single tracks are streamed into uniquely named mp3 files under a tracks subfolder.
 * Meanwhile a Flow reports Started, Progress, Success or Error. Track metadata is requested by id
 * and parsed from JSON into AutoCutTrack values, and file work runs on the IO dispatcher.
 */
package com.fenriro.sdk.ve.data.autocut

import android.content.Context
import com.fenriro.sdk.core.ext.unpackZip
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject

internal class AutoCutDataSource(
    context: Context,
    private val api: AutoCutApi,
    private val config: AutoCutConfig,
) {

    /**
     * All downloaded data sits under the app-private files directory, and tracks go into a
     * subfolder of the same root.
     */
    private val audioDataPath = "${context.filesDir}/autocut"
    private val audioTracksPath = "$audioDataPath/tracks"

    /**
     * Missing keys give the optString and optLong defaults (empty string, 0) instead of throwing,
     * and every parsed track gets false as its last argument.
     */
    private fun deserializeTrackInfo(jsonObject: JSONObject): AutoCutTrack = with(jsonObject) {
        AutoCutTrack(
            optString(KEY_EXTERNAL_ID),
            optString(KEY_TITLE),
            optString(KEY_SUBTITLE),
            optString(KEY_ARTIST),
            optString(KEY_URL),
            optString(KEY_IMAGE_URL),
            optLong(KEY_DURATION),
            false
        )
    }

    /**
     * Keeps the order of the array; getJSONObject throws if an element is not a JSON object.
     */
    private fun deserializeTracksInfo(jsonArray: JSONArray): List<AutoCutTrack> {
        val list = mutableListOf<AutoCutTrack>()
        for (i in 0 until jsonArray.length()) {
            val jsonObject = jsonArray.getJSONObject(i)
            list.add(deserializeTrackInfo(jsonObject))
        }
        return list
    }

    /**
     * Downloads and unpacks the archive again on every call, and returns the path only after
     * extraction ends; failures reach the caller.
     */
    suspend fun getAudioDataPath(): String = downloadAudioData()

    private suspend fun downloadAudioData(): String {
        withContext(Dispatchers.IO) {
            unzipAndSaveData(api.getData(config.audioDataUrl))
        }
        return audioDataPath
    }

    fun getAudioTrack(trackId: String, url: String): Flow<DownloadState> = downloadTrack(trackId, url)

    /**
     * Started is emitted before any network call, and errors from the request or folder creation
     * become an Error state instead of ending the flow with an exception.
     */
    private fun downloadTrack(trackId: String, url: String): Flow<DownloadState> = flow {
        emit(DownloadState.Started)

        try {
            emit(DownloadState.Progress(trackId, 0))

            val responseBody = api.getData(url)
            File(audioTracksPath).apply { if (!exists()) mkdirs() }
            // A random name means repeated downloads of the same track create separate files
            // instead of overwriting one.
            val targetFile = File("$audioTracksPath/${UUID.randomUUID()}.mp3")

            emitAll(saveToFileWithProgress(responseBody, trackId, targetFile))
        } catch (e: Exception) {
            emit(DownloadState.Error(e.message))
        }
    }.flowOn(Dispatchers.IO)

    suspend fun getTracksFromIds(ids: List<String>): List<AutoCutTrack> {
        val tracksString = api.getTracks(config.audioTracksUrl, SelectedTracksRequestBody(ids)).string()
        // The response is either an object holding a result array or a bare array
        return try {
            val jsonObject = JSONObject(tracksString)

            if (jsonObject.has(KEY_RESULT)) {
                deserializeTracksInfo(jsonObject.getJSONArray(KEY_RESULT))
            } else {
                deserializeTracksInfo(JSONArray(tracksString))
            }
        } catch (e: Exception) {
            // JSONObject fails on a bare array string, so this branch covers that case; if this
            // parse also fails, the exception goes to the caller.
            deserializeTracksInfo(JSONArray(tracksString))
        }
    }

    private suspend fun unzipAndSaveData(responseBody: ResponseBody) {
        File(audioDataPath).apply {
            // The timestamp is set before the folder is created, so on a first run it has no
            // effect.
            setLastModified(System.currentTimeMillis())
            if (!exists()) mkdirs()
        }
        val tempFile = File("$audioDataPath/temp.zip")

        try {
            saveToFile(responseBody.source().inputStream(), tempFile)
            unpackZip(tempFile)
        } finally {
            // The temporary zip is removed whether copying or unpacking succeeds or throws.
            tempFile.delete()
        }
    }

    private suspend fun saveToFile(inputStream: InputStream, targetFile: File) {
        withContext(Dispatchers.IO) {
            inputStream.use { input ->
                FileOutputStream(targetFile).use {
                    input.copyTo(it, DEFAULT_BUFFER_SIZE)
                }
            }
        }
    }

    private suspend fun saveToFileWithProgress(
        responseBody: ResponseBody,
        trackId: String,
        targetFile: File
    ): Flow<DownloadState> = flow<DownloadState> {
        val totalBytes = responseBody.contentLength()
        var bytesRead = 0L
        val input = responseBody.source().inputStream()

        input.use { FileOutputStream(targetFile).use { output ->
            val buffer = ByteArray(DEFAULT_BUFFER_SIZE * 24)
            var read = input.read(buffer)

            while (read >= 0) {
                output.write(buffer, 0, read)
                bytesRead += read
                read = input.read(buffer)
                // The next chunk is read before progress is computed, so the final pass emits 100
                // once bytesRead equals a known contentLength. When contentLength is -1 or 0 no
                // progress is emitted.
                if (totalBytes > 0) {
                    // Multiplying before dividing keeps precision: 3,000,000 of 12,000,000 bytes
                    // gives 25.
                    val progress = (bytesRead * 100 / totalBytes).toInt()

                    emit(DownloadState.Progress(trackId, progress))
                }
            }
        } }

        // Emitted only after both streams are closed, so the file is complete when Success
        // arrives.
        emit(DownloadState.Success(trackId, targetFile))
    }.flowOn(Dispatchers.IO).catch {
        emit(DownloadState.Error(it.message))
    }

    companion object {
        private const val KEY_TITLE = "title"
        private const val KEY_SUBTITLE = "subtitle"
        private const val KEY_ARTIST = "artist"
        private const val KEY_EXTERNAL_ID = "external_id"
        private const val KEY_DURATION = "duration"
        private const val KEY_IMAGE_URL = "image_url"
        private const val KEY_URL = "url"
        private const val KEY_RESULT = "result"
    }
}
