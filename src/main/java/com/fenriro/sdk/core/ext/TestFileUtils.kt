/*
 * Copies a bundled asset to the same relative name under the app's external files directory and
 * returns the new File. Both streams are closed by copyInputToOutput.
 */
@file:JvmName("TestFileUtils")

package com.fenriro.sdk.core.ext

import android.content.Context
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

private const val COPY_BUFFER_SIZE = 10 * 1024 // 10KB buffer

@Throws(IOException::class)
fun Context.copyFromAssetsToExternal(filename: String): File {
    val dstFile = File(getExternalFilesDir(null), filename)
    // mkdirs creates the folders needed by nested names such as "data/a.bin".
    dstFile.parentFile.mkdirs()
    copyInputToOutput(BufferedInputStream(assets.open(filename)), BufferedOutputStream(FileOutputStream(dstFile)))
    return dstFile
}

private fun copyInputToOutput(
        input: InputStream,
        output: OutputStream
): Boolean {
    // use closes the input and output even when the copy throws; the result is true only if at
    // least one byte was copied.
    return input.use { input ->
        output.use { output ->
            val copiedBytes = input.copyTo(output, COPY_BUFFER_SIZE)
            copiedBytes != 0L
        }
    }
}
