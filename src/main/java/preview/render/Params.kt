/*
 * Holds the surface, overlay views and player size a sticker render needs.
 */
package preview.render

import android.view.SurfaceHolder
import android.view.View

data class Params(
    val surfaceHolder: SurfaceHolder,
    val addedViews: List<View>,
    val playerWidth: Int,
    val playerHeight: Int
)
