/*
 * Editor action handing over the surface holder for player setup.
 */
package editor.action

import android.view.SurfaceHolder

data class SetUpPlayer(
    val surfaceHolder: SurfaceHolder
) : EditorAction
