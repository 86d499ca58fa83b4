package utils

import android.webkit.MimeTypeMap
import kotlinx.coroutines.flow.MutableStateFlow
import timber.log.Timber

/** The MIME type that the path's file extension names, or null. */
private fun mimeTypeOf(path: String): String? {
    val extension = path.substringAfterLast('.', "").lowercase()
    if (extension.isEmpty()) return null
    return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
}

/** Whether the path names an image file by its extension. */
fun isImagePath(path: String): Boolean = mimeTypeOf(path)?.startsWith("image/") == true

/** Whether the path names a video file by its extension. */
fun isVideoPath(path: String): Boolean = mimeTypeOf(path)?.startsWith("video/") == true

/** Publishes a new value to the state, logging under the caller's tag. */
fun <T> emitValue(state: MutableStateFlow<T>, value: T, tag: String) {
    state.value = value
    Timber.tag(tag).d("emit $value")
}
