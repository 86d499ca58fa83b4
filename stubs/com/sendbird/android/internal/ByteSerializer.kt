// Stand-in for the chat SDK's ByteSerializer (com.sendbird.android.internal; the SDK is served by no
// registry): turns an object into gzip-compressed JSON bytes and back.
package com.sendbird.android.internal

import com.google.gson.JsonObject
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.utils.parseAsJsonObject
import java.io.ByteArrayOutputStream
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

internal abstract class ByteSerializer<T> {
    abstract fun toJson(instance: T): JsonObject

    abstract fun fromJson(jsonObject: JsonObject): T?

    fun serialize(instance: T): ByteArray {
        val out = ByteArrayOutputStream()
        GZIPOutputStream(out).use { it.write(toJson(instance).toString().toByteArray(Charsets.UTF_8)) }
        return out.toByteArray()
    }

    /** Reads [data] as written by serialize, or as plain JSON text when [compressed] is false. */
    fun deserialize(data: ByteArray?, compressed: Boolean = true): T? {
        if (data == null) return null
        return try {
            val text = if (compressed) GZIPInputStream(data.inputStream()).use { String(it.readBytes(), Charsets.UTF_8) }
            else String(data, Charsets.UTF_8)
            text.parseAsJsonObject()?.let { fromJson(it) }
        } catch (e: Exception) {
            Logger.d(e)
            null
        }
    }
}
