package io.ixteto.ui.ve.upload.main

import android.content.Intent
import androidx.lifecycle.SavedStateHandle
import screen.VideoPreviewViewModel

/**
 * The upload screen's intent extras: the argument that the editor's export hands on (under the key
 * it writes, "UploadArgumentKey") and the draft that a video's menu hands on to modify it.
 */
object Constants {
    const val EXTRA_KEY_UPLOAD_ARGUMENT = "UploadArgumentKey"
    const val EXTRA_KEY_UPLOAD_DRAFT = "EXTRA_KEY_UPLOAD_DRAFT"
}

/** The extra under [key] if it holds a [T] (Parcelable or Serializable), else null. */
inline fun <reified T> Intent.getSerializableExtraCompat(key: String): T? =
    @Suppress("DEPRECATION") extras?.get(key) as? T

/** Saves [value] under [key] in the screen's saved state (the upload argument, the video's path). */
fun SavedStateHandle.save(value: Any?, key: String) = set(key, value)

/** The preview's saved state, where the screen saves the video's path ("SAVED_VIDEO_PATH"). */
val VideoPreviewViewModel.pathStore: SavedStateHandle
    get() = savedState

/** Reads the saved video's duration and prepares the players (the view model's setup). */
fun VideoPreviewViewModel.prepare() = init()
