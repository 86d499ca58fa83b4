// Stand-in for the chat SDK's UploadableFileUrlInfo (com.sendbird.android.internal.message; the SDK is served
// by no registry): an uploaded file as a message part.
package com.sendbird.android.internal.message

import com.google.gson.JsonArray

internal class UploadableFileUrlInfo(
    val url: String,
    val thumbnails: JsonArray,
    val requireAuth: Boolean,
    val fileSize: Int,
    val fileName: String,
    val fileType: String,
)
