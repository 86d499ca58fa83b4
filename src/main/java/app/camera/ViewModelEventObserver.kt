package app.camera

import io.ixteto.ui.ve.camera.main.VECameraActivity

/**
 * Collects ViewModel events for updating the UI.
 */
suspend fun ViewModelEventObserver(activity: VECameraActivity) {
    // Kind 1 requires every event on this flow to be a VECameraEffect.
    activity.viewModel2.viewEvents.collect(EffectCollector(activity, 1)) // Handle ViewModel events
}
