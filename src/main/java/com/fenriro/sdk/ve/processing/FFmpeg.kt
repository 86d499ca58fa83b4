package com.fenriro.sdk.ve.processing

import android.content.Context
import java.io.File
import java.io.IOException

class FFmpeg(context: Context) {
    companion object {
        private const val TAG = "FFMPEG"
        private const val EXECUTABLE_NAME = "libffmpegbnbexec.so"
    }

    private val executablePath: String = context.applicationInfo.nativeLibraryDir

    /** Executes ffmpeg with the provided arguments.
     *
     * @param cmd command arguments without the "ffmpeg" first command
     */
    @Throws(FFmpegException::class)
    fun execute(cmd: Array<String>): Process {
        // The binary is shipped as a .so so it is installed into nativeLibraryDir; LD_LIBRARY_PATH
        // points there so it can load its sibling libraries.
        val command = arrayOf(File(executablePath, EXECUTABLE_NAME).absolutePath, *cmd)
        try {
            return Runtime.getRuntime().exec(command, arrayOf("LD_LIBRARY_PATH=$executablePath"))
        } catch (e: IOException) {
            // IOException from starting the process is wrapped so callers handle a single
            // FFmpegException type.
            throw FFmpegException("Error during ffmpeg execution", e)
        }
    }
}

/** Drains the error stream so ffmpeg can finish, then waits: only exit code zero is success. */
internal fun Process.succeeded(): Boolean {
    errorStream.reader().readText()
    return waitFor() == 0
}
