// Stand-in for the chat SDK's file descriptions (com.sendbird.android.message and internal.message; the SDK
// is served by no registry): files to upload and the thumbnails of uploaded ones.
package com.sendbird.android.message

import com.google.gson.JsonObject
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.utils.getBooleanOrNull
import com.sendbird.android.internal.utils.getIntOrNull
import com.sendbird.android.internal.utils.getStringOrNull

class ThumbnailSize(val maxWidth: Int, val maxHeight: Int)

class UploadableFileInfo @JvmOverloads constructor(
    val fileUrl: String? = null,
    val fileName: String? = null,
    val fileType: String? = null,
    val fileSize: Int? = null,
    val thumbnailSizes: List<ThumbnailSize>? = null,
)

/**
 * Keeps requireAuth and context but never uses them, so it gives no auth-keyed url; the SDK's
 * Thumbnail offers one besides plainUrl.
 */
class Thumbnail internal constructor(private val context: SendbirdContext, json: JsonObject, private val requireAuth: Boolean) {
    val maxWidth: Int = json.getIntOrNull("width") ?: 0
    val maxHeight: Int = json.getIntOrNull("height") ?: 0
    val plainUrl: String = json.getStringOrNull("url") ?: ""

    internal fun toJson(): JsonObject = JsonObject().apply {
        addProperty("width", maxWidth)
        addProperty("height", maxHeight)
        addProperty("url", plainUrl)
    }

    override fun equals(other: Any?): Boolean =
        other is Thumbnail && other.maxWidth == maxWidth && other.maxHeight == maxHeight && other.plainUrl == plainUrl

    override fun hashCode(): Int = plainUrl.hashCode()
}
