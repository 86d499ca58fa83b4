package app.editor.action2

// The camera's intents under the names its clicks (app.camera.CameraActionLambda, CameraActionLambda2,
// MultiActionLambda) dispatch them by.

/** The tools column's flip. */
val PrimaryCameraAction: SwitchFacing get() = SwitchFacing.INSTANCE

/** The tools column's flash. */
val SecondaryCameraAction: SwitchFlashlightState get() = SwitchFlashlightState.INSTANCE

/** The switch-facing button. */
val VEActionClickAction: SwitchFacing get() = SwitchFacing.INSTANCE

/** The flash button (its analytics event carries the flash state it turns to). */
val CameraFlipClickAction: SwitchFlashlightState get() = SwitchFlashlightState.INSTANCE

/** The start animation has played: the recording starts. */
val ActionStartIntroFrame: StartRecord get() = StartRecord.INSTANCE

/** The delete dialog's confirm: the last clip goes. */
val ActionRemoveLastClip: RemoveLastSegment get() = RemoveLastSegment.INSTANCE

/** A zoom of the camera's preview by [zoom]. */
data class ActionCameraZoom(val zoom: Float) : EditorAction

