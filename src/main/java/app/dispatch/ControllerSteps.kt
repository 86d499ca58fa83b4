package app.dispatch

import androidx.lifecycle.ViewModel
import io.ixteto.core.data.model.AnalyticSoundScreen
import io.ixteto.core.data.model.Sound
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flowOf
import q9.launchInBackground
import q9.launchOnMain

/*
 * The music controller's coroutine bodies as it launches them: R8 kept each as a class built with
 * the view model and the event's values; here each runs the step written beside it.
 */

@Suppress("FunctionName")
internal fun StreamUrlCoroutine(viewModel: MusicControllerViewModel, sound: Sound): suspend CoroutineScope.() -> Unit =
    { streamUrlCoroutine(viewModel, sound) }

/** A picked sound (a row tapped): its row becomes the current one and its detail screen opens. */
@Suppress("FunctionName")
internal fun SoundLoadCoroutine(
    viewModel: MusicControllerViewModel,
    sound: Sound,
    position: Int,
    screen: AnalyticSoundScreen
): suspend CoroutineScope.() -> Unit = {
    // The selected sound's detail screen opens (a sound picked from a search goes into the search history
    // first: SoundListCollector kind 1); soundLoadCoroutine's other form (a local copy first) stays out of the build.
    viewModel.currentIndex = position
    flowOf(sound).collect(SoundListCollector(viewModel, sound, position, screen, 1))
}

/** CheckExistSearchHistory: whether the search history holds sounds (the history page's link shows then). */
@Suppress("FunctionName")
internal fun ForwardRequestCoroutine(viewModel: MusicControllerViewModel): suspend CoroutineScope.() -> Unit =
    { streamCollectCoroutine(viewModel) }

/** Playback ended or the player went idle: the picker's lists hear it, no row plays any more. */
@Suppress("FunctionName")
internal fun PlaybackStoppedCoroutine(viewModel: MusicControllerViewModel, state: Any): suspend CoroutineScope.() -> Unit = {
    viewModel.isPlaying = false
    viewModel.playerEvents.emit(state)
}

internal fun ViewModel.launchIo(step: DelayedRefresh): Job = launchInBackground { step.run() }

internal fun ViewModel.launchMain(step: SoundMarkerLoop): Job = launchOnMain { step.run() }

@Suppress("UNCHECKED_CAST")
internal fun ViewModel.launchMain(step: PlayerReleaser): Job = launchOnMain(step as suspend CoroutineScope.() -> Unit)
