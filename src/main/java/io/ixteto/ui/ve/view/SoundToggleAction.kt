/*
 * Click action for an image view: calls the camera tools' onSoundClick unless their sound state is
 * DISABLE.
 */
package io.ixteto.ui.ve.view

import io.ixteto.ui.customview.CustomShapeableImageView

class SoundToggleAction(private val cameraTools: CameraToolsView) :
    (CustomShapeableImageView) -> Unit {

    override fun invoke(view: CustomShapeableImageView) {
        if (cameraTools.soundState != CameraToolsView.SoundState.DISABLE) {
            cameraTools.onSoundClick.invoke()
        }
    }
}
