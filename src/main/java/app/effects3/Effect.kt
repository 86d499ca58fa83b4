package app.effects3

import android.net.Uri

/**
 * Simple class containing information about effect.
 */
data class Effect(
    val uri: Uri,
    val name: String,
    val previewImagePath: Uri
)
