/*
 * Editor action carrying a screenshot type and the element views, possibly null.
 */
package editor.action

import io.ixteto.ui.ve.editor.main.model.ScreenShotType

data class TakeScreenShot(
    val type: ScreenShotType,
    val elementViews: MutableList<android.view.View>?
) : EditorAction
