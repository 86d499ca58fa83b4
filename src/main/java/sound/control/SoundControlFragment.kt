/*
 * Shows a bottom sheet for adjusting the editor's video and music volumes. initViews fills in the
 * two progress values and the selected sound from the view model, connects both seek bars to
 * SliderChangeListener, and sets click handlers for saving, picking music and opening the music
 * detail screen. initObservers then keeps the progress values in step with the view model's volume
 * flows while the fragment is at least STARTED. The save handler compares against the volumes read
 * when initViews last ran, so calling refresh() also resets that baseline.
 */
package sound.control

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.binding.SoundPlayerBase
import app.dispatch.MusicBottomSheetFragment
import sound.SeekBarListener as SliderChangeListener
import app.editor.EditorMainViewModel
import app.editor.dialog.BaseBottomSheetFragment
import com.bumptech.glide.ViewHelpers
import event.SoundVolumeEvent
import io.ixteto.core.data.model.AnalyticSoundScreen
import io.ixteto.th.R
import io.ixteto.ui.ve.music.detail.VEMusicDetailActivity
import kotlinx.coroutines.launch
import lz.f0_2
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class SoundControlFragment : BaseBottomSheetFragment<SoundPlayerBase>() {

    /**
     * activityViewModel returns the instance scoped to the host activity, so the volumes and the
     * selected sound are shared with other screens of that activity.
     */
    override val viewModel: EditorMainViewModel by activityViewModel()

    override fun getLayoutId(): Int {
        return R.layout.bottom_sheet_ve_music_control
    }

    override fun initViews() {
        // These are read once per initViews call and captured by the save handler to tell which
        // volumes changed while the sheet was open.
        val tempVolume = viewModel.videoVolume.value
        val tempMusicVolume = viewModel.musicVolume.value
        binding.run {
            // Example: a volume of 0.456 gives 45.6, which truncates to 45. The collectors use the
            // same scaling.
            videoProgress = (tempVolume * 100).toInt()
            musicProgress = (tempMusicVolume * 100).toInt()
            sound = viewModel.selectedSound.value

            // Throttled click handlers
            ViewHelpers.setOnSingleClickListener(saveButton, 0L, {
                // The Float comparison is exact, so moving a slider away and back to the same
                // value counts as unchanged.
                val isChangedMusicVolume = tempMusicVolume != viewModel.musicVolume.value
                val isChangedVideoVolume = tempVolume != viewModel.videoVolume.value
                // Sends the profile id, the selected sound id and both change flags through f0_2
                // before the sheet closes.
                f0_2.trackEvent(
                    SoundVolumeEvent(
                        viewModel.authLocalRepo.cachingProfileId,
                        viewModel.selectedSound.value.id,
                        isChangedVideoVolume,
                        isChangedMusicVolume
                    )
                )
                dismiss()
            }, 3)

            // The second argument tells the bars apart: 0 for the video bar here, 1 for the music
            // bar below.
            videoSeekBar.setOnSeekBarChangeListener(SliderChangeListener(this@SoundControlFragment, 0))

            musicSeekBar.setOnSeekBarChangeListener(SliderChangeListener(this@SoundControlFragment, 1))

            ViewHelpers.setOnSingleClickListener(musicButton, 0L, {
                viewModel.run {
                    // The selected sound is cached before the music sheet opens, and the sheet is
                    // given getTotalDuration().
                    cacheSelectedSound()
                    MusicBottomSheetFragment.placeholderHolder(getTotalDuration())
                        .show(parentFragmentManager, MusicBottomSheetFragment::class.simpleName)
                }

            }, 3)

            ViewHelpers.setOnSingleClickListener(editButton, 0L, {
                viewModel.run {
                    cacheSelectedSound()
                    // The extras use plain string keys, so whatever reads them must use the same
                    // spelling.
                    val intent = Intent(requireContext(), VEMusicDetailActivity::class.java)
                    intent.putExtras(
                        bundleOf(
                            "SoundKey" to selectedSound.value,
                            "DurationKey" to getTotalDuration(),
                            "AnalyticScreenKey" to AnalyticSoundScreen.Unknown,
                            "AnalyticSoundIndex" to 0
                        )
                    )

                    startActivity(intent)
                }

            }, 3)
        }
    }

    /** Shows the sound picked meanwhile (the editor's SelectSound effect): the views are set up again. */
    fun refresh() = initViews()

    /**
     * repeatOnLifecycle cancels both collectors when the fragment drops below STARTED and starts
     * them again when it returns. They run in separate child coroutines because each collectLatest
     * call suspends until its flow ends.
     */
    override fun initObservers() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    firstSliderCollector()
                }

                launch {
                    secondSliderCollector()
                }
            }
        }

    }

}
