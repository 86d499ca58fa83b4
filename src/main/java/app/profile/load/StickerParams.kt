package app.profile.load

/** What a sticker is made from: a local image or an emoji. */
sealed class StickerParams

/** Params for a sticker made from a remote GIF or sticker: its URL and the file name to keep it under. */
data class RemoteStickerParams(val url: String, val fileName: String)
