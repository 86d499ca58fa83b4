/*
 * Describes one effect entry; whether it is local is derived from its URI.
 */
package com.fenriro.sdk.core.effects

import android.net.Uri
import android.webkit.URLUtil

data class Effect(
    val title: String,
    val typeId: Int,
    val path: String = "",
    val effectUri: Uri = Uri.EMPTY,
    val previewUri: Uri? = null,
    val provider: EffectProvider<*>? = null,
    val colorRes: Int? = null,
    val colorInt: Int? = null,
    var isDownloading: Boolean = false
) {
    /**
     * Recomputed on each read; any URI that is not http or https counts as local.
     */
    val isLocal: Boolean
        get() = !URLUtil.isNetworkUrl(effectUri.toString())
}
