package app.profile.load

import android.net.Uri

/** Params for creating a sticker from a local image. */
data class LocalImageParams(val uri: Uri) : StickerParams()
