/*
 * Declares a cache registry element that maps a URI and frame index to frame bytes, with eviction
 * by URI.
 */
package com.fenriro.sdk.ve.media

import android.net.Uri
import com.fenriro.sdk.core.CacheRegistry
import java.nio.ByteBuffer

/**
 * Cache for gif frames
 */
interface GifFramesCache : CacheRegistry.Element<GifFramesCache.CacheKey, ByteBuffer>  {

    fun evict(uri: Uri)

    data class CacheKey(val uri: Uri, val frameIndex: Int)
}
