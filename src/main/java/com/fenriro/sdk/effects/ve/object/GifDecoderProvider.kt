/*
 * Creates a GifDecoder for a URI each time a GIF renderer is built.
 */
package com.fenriro.sdk.effects.ve.`object`

import android.net.Uri

public interface GifDecoderProvider {
  public fun provide(uri: Uri): GifDecoder
}
