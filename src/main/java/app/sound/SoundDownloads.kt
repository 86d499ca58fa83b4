package app.sound

import app.camera.NoOpContinuation
import kotlinx.coroutines.flow.FlowCollector

/** The download's start step (SoundDownloader): nothing runs before the first value (the camera's NoOpContinuation). */
@Suppress("FunctionName", "UNCHECKED_CAST")
fun <T> InternetConnectionChecker() = NoOpContinuation(2, null) as suspend FlowCollector<T>.() -> Unit

/** The generation request of the waveform repository: the sound's id and its file's address. */
@Suppress("FunctionName")
fun ChannelListNextHandler(waveformId: Int, filePath: String) = WaveformParams(waveformId, filePath)

/** A generated waveform as the repository's collector hands it on (the result itself). */
val WaveformResult2.items: WaveformResult2
    get() = this

/** The generated waveform's amplitudes. */
val WaveformResult2.waveform: List<Int>
    get() = generatedWaveform
