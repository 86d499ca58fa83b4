/*
 * Handles a tools-view image button tap by action code: 0 fires the switch-camera callback, and
 * any other code fires the flash click and then exactly one of the flash-off or flash-on
 * callbacks.
 */
package ui.viewhandlers

import androidx.appcompat.widget.AppCompatImageButton

import io.ixteto.ui.ve.view.CameraToolsView

internal class CameraToolsButtonAction(
    private val toolsView: CameraToolsView,
    private val action: Int,
) : (AppCompatImageButton) -> Unit {

    fun handleClick(button: AppCompatImageButton) {
        when (action) {
            0 -> {
                toolsView.onSwitchCameraClick.invoke()
            }

            else -> {
                toolsView.onFlashClick.invoke()
                // isFlashOn is read after onFlashClick has run, so any change that click makes to
                // it decides whether onFlashOff or onFlashOn fires.
                val callback = if (toolsView.isFlashOn) {
                    toolsView.onFlashOff
                } else {
                    toolsView.onFlashOn
                }
                callback.invoke()
            }
        }
    }

    override fun invoke(button: AppCompatImageButton) {
        handleClick(button)
    }
}
