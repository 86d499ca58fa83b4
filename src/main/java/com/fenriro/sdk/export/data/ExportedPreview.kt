/*
 * Holds the URI of an image produced as an export preview.
 */
package com.fenriro.sdk.export.data

import android.net.Uri

data class ExportedPreview(val imageUri: Uri)
