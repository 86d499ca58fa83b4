package usecase

import android.content.Context
import app.db.insert.SoundWaveformDAO
import app.sound.WaveformRequest
import io.ixteto.core.data.model.Sound
import kotlinx.coroutines.flow.FlowCollector
import musicdetail.WaveformItem
import recycler.ListItem

/**
 * The music detail list's waveform bars of a sound, from its stored waveform (one amplitude per
 * 1/25 s, 0..100): the bars are spread over the sound's length so that one video length fills
 * [WaveformRequest.maxWaveformWidth], each bar as tall as its loudest amplitude scaled to
 * [WaveformRequest.waveformHeight]. A sound without a stored waveform gives no bars.
 */
class GetWaveFormAdapterData(
    private val context: Context,
    private val soundWaveformDAO: SoundWaveformDAO,
) : FlowUseCase<WaveformRequest, List<ListItem>>() {

    override suspend fun FlowCollector<List<ListItem>>.z(params: WaveformRequest) {
        emit(build(params))
    }

    /** The bars of [sound] on a screen-wide list, 80 dp tall at most. */
    suspend operator fun invoke(sound: Sound): List<ListItem> {
        val metrics = context.resources.displayMetrics
        return build(
            WaveformRequest(
                songId = sound.id,
                totalDurationMs = sound.runningTime * 1000,
                videoDurationMs = sound.runningTime * 1000,
                containerWidth = metrics.widthPixels,
                maxWaveformWidth = metrics.widthPixels,
                stepWidth = (6 * metrics.density).toInt(),
                waveformHeight = (80 * metrics.density).toInt(),
            )
        )
    }

    suspend fun build(request: WaveformRequest): List<ListItem> {
        val samples = soundWaveformDAO.getWaveform(request.waveformId)?.waveform.orEmpty()
        if (samples.isEmpty() || request.stepWidth <= 0 || request.videoDurationMs <= 0) return emptyList()
        // Bars per video length, then as many as the whole sound needs.
        val barsPerVideo = (request.maxWaveformWidth / request.stepWidth).coerceAtLeast(1)
        val barCount = (barsPerVideo.toLong() * request.totalDurationMs / request.videoDurationMs).toInt().coerceAtLeast(1)
        val loudest = samples.maxOrNull()?.coerceAtLeast(1) ?: 1
        return List(barCount) { index ->
            val from = index * samples.size / barCount
            val to = ((index + 1) * samples.size / barCount).coerceAtLeast(from + 1).coerceAtMost(samples.size)
            val amplitude = samples.subList(from.coerceAtMost(samples.size - 1), to).maxOrNull() ?: 0
            WaveformItem(id = index.toString(), height = (amplitude * request.waveformHeight / loudest).coerceAtLeast(1))
        }
    }
}
