package app.sound

import app.effects.ContinuationResumer
import app.flow.FlowCompletionHandler
import feed.ErrorRouter
import io.ixteto.core.data.model.Sound
import oz.t_2
import oz.v_2
import oz.x_2

class SoundDownloader(
    private val saveSoundToLocal: SaveSoundToLocalUseCase,
    private val sound: Sound,
    private val continuation: lz.k_2
) {
    /**
     * Builds the chain around the save flow and collects it. The same continuation goes to both
     * the completion handler and the collector.
     */
    suspend fun download() {
        val soundFlow = saveSoundToLocal.p(
            SaveSoundParams(sound.id, sound.mp3Url)
        )
        t_2(
            x_2(
                v_2(InternetConnectionChecker(), soundFlow),
                FlowCompletionHandler(continuation)
            ),
            ErrorRouter()
        ).collect(ContinuationResumer(continuation))
    }
}
