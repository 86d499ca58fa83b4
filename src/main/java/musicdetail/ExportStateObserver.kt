/*
 * Builds a WaveformRequest from the view model's sound, duration and sizing fields, gets a flow
 * from waveFormAdapterData and hands each emitted item to waveformData. Both constructors keep
 * only the view model, so launching an instance as a coroutine block just calls run.
 */
package musicdetail

import app.sound.WaveformRequest
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.CoroutineScope
import app.viewmodel.hideLoading
import app.viewmodel.showError
import kotlin.coroutines.Continuation

class ExportStateObserver(private val viewModel: MusicDetailViewModel) : suspend (CoroutineScope) -> Unit {
    /** The launch form of the R8 lambda groups (view model, continuation). */
    constructor(viewModel: MusicDetailViewModel, continuation: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val dataSource = viewModel.waveFormAdapterData.invoke(
            WaveformRequest(
                songId = viewModel.sound.id,
                totalDurationMs = viewModel.totalDurationMs,
                videoDurationMs = viewModel.videoDuration,
                containerWidth = viewModel.viewportWidth,
                maxWaveformWidth = viewModel.getWaveformMaxWidth(),
                startPadding = viewModel.startPadding,
                stepWidth = viewModel.stepSizeLazy.value,
                waveformHeight = viewModel.waveformHeightLazy.value,
            )
        )
        // catch covers only errors from upstream and reports them through showError; onCompletion
        // sits after it and runs on a normal end, a caught error or cancellation, so loading is
        // hidden however the flow ends.
        dataSource
            .onStart { }
            .catch { viewModel.showError(it) }
            .onCompletion { viewModel.hideLoading() }
            .collect {
                viewModel.waveformData.i(it)
            }
    }
}
