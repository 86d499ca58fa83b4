package musicdetail

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import com.google.android.exoplayer2.Player
import io.ixteto.util.customview.slider.SliderRangeView

// The music detail screen's pieces under the names its files give them.

/** The screen's waveform list adapter, as the screen names it. */
typealias WaveformHeaderAdapter = WaveformItemAdapterFactory

typealias BackPressCallBack = BackPressCallback

/** Runs a view model step that R8 kept as a class (a suspend lambda of the view model). */
@Suppress("UNCHECKED_CAST")
fun MusicDetailViewModel.launchJob(block: Function2<Any?, Any?, Any?>): Job =
    viewModelScope.launch(block = block as suspend CoroutineScope.() -> Unit)

/** A job's completion handed to an R8 lambda group (DispatchLambda). */
fun Job.invokeOnCompletion(handler: app.dispatch.DispatchLambda): DisposableHandle =
    invokeOnCompletion { cause -> handler(cause) }

/** MutableStateFlow's value setter under its obfuscated name. */
fun <T> MutableStateFlow<T>.i(value: T) {
    this.value = value
}

/** The player's position (ms) under its obfuscated name. */
fun Player.w(): Long = currentPosition

/** The player's duration (ms) under its obfuscated name. */
fun Player.B(): Long = duration

fun SliderRangeView.setStartPercent(percent: Float) {
    startPercent = percent
}

fun SliderRangeView.setIndicatorPercent(percent: Float) {
    indicatorPercent = percent
}

/** The music effect of [sound] at its own volume. */
operator fun app.sound.SaveSoundToLocalUseCase.invoke(sound: io.ixteto.core.data.model.Sound) =
    invoke(app.sound.SoundParams(sound, 1f))

/** A waveform bar under the waveform builder's names. */
fun WaveformItem(index: String, height: Int) = WaveformItem(id = index, height = height)
