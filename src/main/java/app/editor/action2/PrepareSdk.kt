/*
 * Editor action that carries a SurfaceView as its only value.
 */
package app.editor.action2

import android.view.SurfaceView

data class PrepareSdk(
    val surfaceView: SurfaceView,
) : EditorAction
