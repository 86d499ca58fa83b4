/*
 * Decodes GIF frames into a texture and reports the size and the duration of each frame.
 */
package com.fenriro.sdk.effects.ve.`object`

import android.util.Size

public interface GifDecoder {
  public fun frameToTexture(frame: Int)

  public val size: Size

  public val frameDurationsMs: List<Long>

  public fun release()
}
