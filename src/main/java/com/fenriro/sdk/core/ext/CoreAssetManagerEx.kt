/*
 * Helpers over bundled assets: one loads an asset into a direct ByteBuffer, one reports whether a
 * path lists any entries, and one copies an asset into a file. The loading and copying helpers let
 * IOException propagate, while the listing check turns every failure into false.
 */
package com.fenriro.sdk.core.ext

import android.content.res.AssetManager
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.ByteBuffer

@Throws(IOException::class)
fun AssetManager.assetsFileToByteBuffer(sourcePath: String): ByteBuffer {
    val baos = ByteArrayOutputStream()
    open(sourcePath).use { inputStream ->
        inputStream.copyTo(baos, 10 * 1024)
    }
    val byteArray = baos.toByteArray()
    val effectBuf = ByteBuffer.allocateDirect(byteArray.size)
    effectBuf.put(byteArray)
    // After put the position sits at the end, so it is rewound to zero for whoever reads the
    // buffer.
    effectBuf.rewind()
    return effectBuf
}

fun AssetManager.isDirectory(path: String): Boolean {
    return try {
        val list = list(path)
        if (list == null)
            false
        else {
            list.isNotEmpty()
        }
    } catch (e: Throwable) {
        false
    }
}

@Throws(IOException::class)
fun AssetManager.copyFile(sourcePath: String, dest: File) {
    var input: InputStream? = null
    var output: OutputStream? = null
    try {
        input = open(sourcePath)
        output = FileOutputStream(dest)
        input.copyTo(output)
    } finally {
        // Streams opened before a failure are still closed, and output is flushed before it is
        // closed.
        input?.close()
        output?.flush()
        output?.close()
    }
}
