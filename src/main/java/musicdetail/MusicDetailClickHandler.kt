/*
 * Handles the screen's clicks: type 0 acts as a back press, and any other type logs an analytics
 * event for the sound's source screen and then asks the view model to play. The view model's saved
 * state supplies the screen, sound and list index. Its PlayEvent handling stores the sound trimmed
 * to the current start position before building the music effects.
 */
package musicdetail

import app.viewmodel.sendAction
import analytics.AnalyticsRequest
import cue.CueAction
import event.PlayEvent
import io.ixteto.core.data.model.AnalyticSoundScreen
import io.ixteto.ui.ve.music.detail.VEMusicDetailActivity
import lz.f0_2
import extensions.orZero

class MusicDetailClickHandler(private val activity: VEMusicDetailActivity, private val clickType: Int) : Function1<Any, Unit> {
    override fun invoke(it: Any) {
        when (clickType) {
            0 -> activity.onBackPressedDispatcher.onBackPressed()
            else -> {
                // A missing "screen" entry counts as Recommend, so a fresh saved state still logs
                // a CueAction, with index 0 when "index" is absent.
                val screen = activity.getViewModel().savedState.get<AnalyticSoundScreen>("screen") ?: AnalyticSoundScreen.Recommend
                if (screen is AnalyticSoundScreen.Recommend) {
                    f0_2.trackEvent(
                        CueAction(
                            profileId = activity.getViewModel().authLocalRepo.getCachingProfileId(),
                            recommendSound = activity.getViewModel().getSound().id,
                            index = activity.getViewModel().savedState.get<Int>("index").orZero(),
                            isAutoPlay = activity.getViewModel().isAutoPlay
                        )
                    )
                } else if (screen is AnalyticSoundScreen.Category) {
                    // Category logs an AnalyticsRequest with the same fields; any other screen
                    // logs nothing but still plays.
                    f0_2.trackEvent(
                        AnalyticsRequest(
                            profileId = activity.getViewModel().authLocalRepo.getCachingProfileId(),
                            recommendSound = activity.getViewModel().getSound().id,
                            index = activity.getViewModel().savedState.get<Int>("index").orZero(),
                            isAutoPlay = activity.getViewModel().isAutoPlay
                        )
                    )
                }
                activity.getViewModel().sendAction(PlayEvent)
            }
        }
    }
}
