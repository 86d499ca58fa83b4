/*
 * Copies each video volume value into binding.videoProgress, scaled by 100 and truncated.
 */
package sound.control

import kotlinx.coroutines.flow.collectLatest

internal suspend fun SoundControlFragment.firstSliderCollector() {
    viewModel.videoVolume.collectLatest {
        binding.videoProgress = (it * 100).toInt()
    }
}
