/*
 * Keeps the music detail view model in step with the user's scrolling of the list. Dragging sets
 * the activity's isSeekBusy flag and pauses a prepared player. While the flag is set, each scroll
 * moves the shown position and the range slider. When the list stops, the flag is cleared, a
 * clipping change for the centred item is dispatched and a SoundEvent is tracked.
 */
package musicdetail

import app.viewmodel.dispatch
import app.effects2.ChangeClippingByScrolling
import action.PauseOnScroll
import app.effects2.UpdateStartViewOnScreen
import androidx.recyclerview.widget.RecyclerView
import app.binding.SoundDetailBinding
import app.sound.event.SoundEvent
import io.ixteto.ui.ve.music.detail.VEMusicDetailActivity

class MusicDetailScrollListener(
    private val binding: SoundDetailBinding,
    private val activity: VEMusicDetailActivity,
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                binding.favorite = false
                // Only a scroll that began with a drag reaches this branch, including the fling
                // after it, because the settling state never clears the flag.
                if (activity.isSeekBusy) {
                    activity.isSeekBusy = false
                    activity.viewModel5.dispatch(ChangeClippingByScrolling(activity.getCenteredItemPosition()))
                    val viewModel = activity.viewModel5
                    lz.f0_2.trackEvent(
                        SoundEvent(
                            viewModel.authLocalRepo.getCachingProfileId(),
                            viewModel.sound.id,
                            3,
                            0,
                        )
                    )
                }
            }
            RecyclerView.SCROLL_STATE_DRAGGING -> {
                activity.isSeekBusy = true
                if (activity.viewModel5.isPlayerPrepared) {
                    activity.viewModel5.dispatch(PauseOnScroll)
                }
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val centerPosition = activity.getCenteredItemPosition()
        activity.viewModel5.dispatch(UpdateStartViewOnScreen(centerPosition))
        if (activity.isSeekBusy) {
            activity.viewModel5.isAutoPlay = true
            val position = activity.viewModel5.calculateScrollPosition(centerPosition)
            activity.binding.position = position
            // This is float division: a position of 30000 with totalDurationMs 120000 gives 25,
            // and a zero total gives Infinity or NaN instead of throwing.
            val scrollProgress = position * 100f / activity.viewModel5.totalDurationMs
            activity.binding.rangeSlider.startPercent = scrollProgress
        }
    }
}
