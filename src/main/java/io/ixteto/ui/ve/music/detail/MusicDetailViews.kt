package io.ixteto.ui.ve.music.detail

import androidx.recyclerview.widget.RecyclerView
import app.binding.SoundDetailBinding
import io.ixteto.util.customview.slider.SliderRangeView
import kotlinx.coroutines.flow.Flow

// The music detail screen's views under the names the screen gives them.

/** The waveform list. */
val SoundDetailBinding.rcv: RecyclerView
    get() = listView

fun SliderRangeView.setOnDragStartListener(listener: () -> Unit) {
    onDragStart = listener
}

fun SliderRangeView.setOnDragChangeListener(listener: (Any?, Any?) -> Any?) {
    onDragChange = { start, end -> listener(start, end) }
}

fun SliderRangeView.setOnDragEndListener(listener: (Any?, Any?) -> Any?) {
    onDragEnd = { end, animated -> listener(end, animated) }
}

/** RecyclerView.addOnScrollListener under its obfuscated name. */
fun RecyclerView.i(listener: RecyclerView.OnScrollListener) = addOnScrollListener(listener)

/** RecyclerView.addItemDecoration under its obfuscated name. */
fun RecyclerView.h(decoration: RecyclerView.ItemDecoration) = addItemDecoration(decoration)

/** The view model's one-time events (errors) shown by the screen. */
fun VEMusicDetailActivity.collectCommonEvents(events: Flow<*>) = handleStreamMessage(events)

/** SavedStateHandle.set under its obfuscated name, value first. */
fun androidx.lifecycle.SavedStateHandle.d(value: Any?, key: String) = set(key, value)
