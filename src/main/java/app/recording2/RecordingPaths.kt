/*
 * Builds a new .mp4 file path for a recording, named by System.nanoTime(). From API 30 it uses the
 * app's external cache directory, and below that a Vidora/Record folder in shared external
 * storage. When that directory is missing and cannot be made, or there is none, it uses
 * ve-resources/recording under the external files directory.
 */
package app.recording2

import android.content.Context
import android.os.Build
import android.os.Environment

import timber.log.Timber

import java.io.File

abstract class RecordingPaths
{
    companion object
    {
        @JvmField
        val recordDirName = "Vidora${ File.separator }Record"

        @JvmStatic
        fun getRecordingPath(context: Context): String
        {
            val filePath = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                var externalCacheDir: File? = null
                // An exception from the getter is swallowed and leaves null, which sends control
                // to the fallback below.
                runCatching { externalCacheDir = context.externalCacheDir }
                externalCacheDir
            } else {
                File(Environment.getExternalStorageDirectory(), recordDirName)
            }
            val pathVideo: String?
            if (filePath != null && !filePath.exists() && !filePath.mkdirs()) {
                Timber.d("Failed to create file dir path--->$recordDirName")
                pathVideo = null
            } else if (filePath != null) {
                pathVideo = filePath.absolutePath
            } else {
                pathVideo = null
            }

            if (pathVideo != null) {
                val recordDir = File(pathVideo)
                if (!recordDir.exists()) {
                    recordDir.mkdir()
                }
                val recordFileName = "${ System.nanoTime() }.mp4"
                val file = File(pathVideo, recordFileName)
                // A file left at the same name is deleted, so the returned path names no existing
                // file.
                if (file.exists()) {
                    file.delete()
                }
                return file.absolutePath
            }
            // Falls back to the app's external files directory.
            val cacheDir = File(context.applicationContext.getExternalFilesDir(null), "ve-resources/recording")
            if (!cacheDir.exists()) {
                cacheDir.mkdirs()
            }
            return File(cacheDir, "${ System.nanoTime() }.mp4").absolutePath
        }
    }

}
