package com.fenriro.sdk.ve.processing

import android.content.Context

import java.io.File
import java.io.IOException

/**
 * Helper class to extract data from media files using the executable "libffprobebnbexec.so".
 * It's a shell-based method of interaction with FFmpeg lib.
 */
class FFprobe(context: Context) {

    /**
     * The executable is shipped as a native library, so it lives in the app's native library
     * directory.
     */
    private val executablePath = context.applicationInfo.nativeLibraryDir

    @Throws(FFmpegException::class)
    fun execute(cmd: Array<String>): Process {
        // The binary path comes first, followed by the caller's arguments unchanged.
        val processCmd = arrayOf(File(executablePath, EXECUTABLE_NAME).absolutePath, *cmd)

        return try {
            // LD_LIBRARY_PATH lets the executable load its companion shared libraries from the
            // same directory; the returned Process is neither awaited nor drained here.
            Runtime.getRuntime().exec(
                processCmd,
                arrayOf("LD_LIBRARY_PATH=$executablePath")
            )
        } catch (e: IOException) {
            throw FFmpegException("Error during ffmpeg execution", e)
        }
    }

    companion object {
        private const val TAG = "FFprobe"
        private const val EXECUTABLE_NAME = "libffprobebnbexec.so"
    }
}
