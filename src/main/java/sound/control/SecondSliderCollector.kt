/*
 * Copies each music volume value into binding.musicProgress, scaled by 100 and truncated.
 */
package sound.control

import kotlinx.coroutines.flow.collectLatest

internal suspend fun SoundControlFragment.secondSliderCollector() {
    viewModel.musicVolume.collectLatest {
        binding.musicProgress = (it * 100).toInt()
    }
}
