/*
 * Event carrying the surface holder the player is prepared on.
 */
package app.trimming

import android.view.SurfaceHolder

internal data class PreparePlayer(
    val surfaceHolder: SurfaceHolder,
) : VideoPlayerEvent
