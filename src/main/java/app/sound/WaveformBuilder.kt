/*
 * Builds the bars for a sound's waveform display and passes Dispatchers.IO to the base use case.
 * It loads stored amplitude samples, works out how many bars the sound's length spans at the given
 * screen scale, samples and scales the amplitudes to bar heights, and emits the bars with the
 * milliseconds each bar covers.
 */
package app.sound

import app.db.insert.SoundWaveformDAO
import kotlinx.coroutines.flow.FlowCollector
import musicdetail.WaveformItem
import kotlin.math.floor
import kotlinx.coroutines.Dispatchers

class WaveformBuilder(
    private val soundWaveformDAO: SoundWaveformDAO
) : usecase.FlowUseCase<WaveformParams, WaveformResult>(
    Dispatchers.IO
) {
    suspend fun buildWaveform(
        collector: FlowCollector<WaveformResult>,
        params: WaveformParams
    ) {
        val adapterData: MutableList<WaveformItem> = mutableListOf()
        // A missing waveform record throws, so no result is emitted.
        val waveforms: List<Int> = soundWaveformDAO.getWaveform(params.soundId)?.waveform ?: run {
            throw Throwable(
                message = "Cannot find the waveform of soundId: ${params.soundId}"
            )
        }
        // Number of waveform bars that fit across the container width.
        val itemsPerScreen = params.containerWidth / (params.waveItemSpacing + params.waveItemWidth)
        val msEachWaveform = params.durationPerScreen.toFloat() / itemsPerScreen
        // For example, width 300 with spacing 2 and bar width 4 gives 50 bars per screen. At 10000
        // ms per screen that is 200 ms per bar, so a 60000 ms sound yields 300 bars.
        val itemCount = (params.soundDuration / msEachWaveform).toInt()
        val stepSize = waveforms.size.toDouble() / itemCount
        val maxWaveform = waveforms.maxOrNull()?.toFloat() ?: 0f

        repeat(itemCount) { itemIndex ->
            val waveformIndex = floor(itemIndex * stepSize).toInt()
            // Heights are proportional to the loudest sample. An out-of-range index or a zero
            // maximum gives 0, and every height is then clamped into the range yourWave to
            // maxWaveItemHeight.
            val itemHeight = when {
                (waveformIndex in waveforms.indices && maxWaveform != 0f) -> {
                    (waveforms[waveformIndex] / maxWaveform * params.maxWaveItemHeight).toInt()
                }

                else -> 0
            }

            adapterData.add(
                WaveformItem(
                    index = itemIndex.toString(),
                    height = itemHeight.coerceIn(
                        params.yourWave,
                        params.maxWaveItemHeight
                    )
                )
            )
        }

        collector.emit(WaveformResult(adapterData, msEachWaveform))
    }

    override suspend fun execute(collector: FlowCollector<WaveformResult>, params: WaveformParams) {
        buildWaveform(collector, params)
    }
}
