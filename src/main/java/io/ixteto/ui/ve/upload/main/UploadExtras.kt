package io.ixteto.ui.ve.upload.main

import android.content.Intent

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
