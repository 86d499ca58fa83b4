package app.camera

import io.ixteto.ui.ve.camera.main.VECameraActivity

/**
 * Collects the loading state and shows or hides the loading indicator.
 */
suspend fun ModelEffectObserver(activity: VECameraActivity) {
    // Kind 0 casts each value to Boolean for showLoading.
    activity.viewModel2.loadingState.collect(EffectCollector(activity, 0))
}
