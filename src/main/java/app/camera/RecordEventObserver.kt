package app.camera

import io.ixteto.ui.ve.camera.main.VECameraActivity

/**
 * Collects the main editor events and processes them.
 */
suspend fun RecordEventObserver(activity: VECameraActivity) {
    // Any kind other than 0 or 1 takes the main editor branch; 2 is used here.
    activity.mainViewModel.recordEvents.collect(EffectCollector(activity, 2)) // Handle main editor events
}
