package com.sendbird.android.message

import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.message.UploadableFileUrlInfo
import com.sendbird.android.internal.utils.HashUtils
import com.sendbird.android.internal.utils.field
import com.sendbird.android.internal.utils.toJsonArray
import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject

/**
 * Represents the uploaded file information
 */
public class UploadedFileInfo internal constructor(
    private val context: SendbirdContext,
    obj: JsonObject
) {
    /**
     * Missing key defaults to false, so url is then plainUrl unchanged and thumbnails are built
     * without auth.
     */
    internal val requireAuth: Boolean = obj.field("require_auth") ?: false

    /**
     * Gets url of the uploaded file without the authentication key.
     */
    public val plainUrl: String = obj.field("url") ?: ""

    /**
     * Gets the thumbnail list bound to the uploaded file
     */
    public val thumbnails: List<Thumbnail> = obj.field<JsonArray>("thumbnails")?.mapNotNull {
        // elements that are not objects are logged and skipped
        try {
            // Throws for non-object elements such as numbers, strings or JsonNull; the catch turns
            // them into null so mapNotNull drops them.
            it.asJsonObject
        } catch (e: Exception) {
            // JsonNull entries are dropped without logging; other non-object values are logged.
            if (it !is JsonNull) Logger.dev("Json parse expected : JsonObject, actual: $it")
            null
        }
    }
        .orEmpty()
        .map { Thumbnail(context, it, requireAuth) }

    /**
     * Gets name of the uploaded file
     */
    public val fileName: String = obj.field("file_name") ?: obj.field("name") ?: "File"

    /**
     * Gets type of the uploaded file
     */
    public val fileType: String = obj.field("file_type") ?: obj.field("type") ?: ""

    /**
     * Gets size of the uploaded file
     */
    public val fileSize: Int = obj.field("file_size") ?: obj.field("size") ?: 0

    /**
     * Gets url of the uploaded file. The url is appended with an authentication key if the file requires authentication.
     */
    public val url: String
        get() = if (requireAuth) "$plainUrl?auth=${context.eKey}" else plainUrl

    /**
     * Compares plainUrl rather than url, so two infos differ only by auth key never, and a change
     * to eKey does not affect equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UploadedFileInfo) return false

        if (requireAuth != other.requireAuth) return false
        if (plainUrl != other.plainUrl) return false
        if (thumbnails != other.thumbnails) return false
        if (fileName != other.fileName) return false
        if (fileType != other.fileType) return false
        if (fileSize != other.fileSize) return false

        return true
    }

    /**
     * Uses the same fields as equals, so equal instances hash alike.
     */
    override fun hashCode(): Int {
        return HashUtils.generateHashCode(requireAuth, plainUrl, thumbnails, fileName, fileType, fileSize)
    }

    /**
     * Writes the primary keys and plainUrl, never url, so the auth key is not stored; reading this
     * back with the same constructor restores every field.
     */
    internal fun toJson() = JsonObject().apply {
        addProperty("require_auth", requireAuth)
        addProperty("url", plainUrl)
        addProperty("file_name", fileName)
        addProperty("file_type", fileType)
        addProperty("file_size", fileSize)
        add("thumbnails", thumbnails.map { it.toJson() }.toJsonArray())
    }

    /**
     * Passes plainUrl for the same reason as toJson: the auth key is added only when url is read.
     */
    internal fun toUploadableFileUrlInfo(): UploadableFileUrlInfo {
        return UploadableFileUrlInfo(
            url = plainUrl,
            thumbnails = thumbnails.map { it.toJson() }.toJsonArray(),
            requireAuth = requireAuth,
            fileSize = fileSize,
            fileName = fileName,
            fileType = fileType
        )
    }
}
