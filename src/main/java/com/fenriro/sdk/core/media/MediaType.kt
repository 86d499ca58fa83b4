/*
 * Tags media as video or image, and Parcelize lets it travel in Bundles.
 */
package com.fenriro.sdk.core.media

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class MediaType : Parcelable {
    Video,
    Image;
}
