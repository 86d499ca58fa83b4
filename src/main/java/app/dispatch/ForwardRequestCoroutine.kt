package app.dispatch

import music.event.MusicPlaybackEvent

internal suspend fun forwardRequestCoroutine(viewModel: MusicControllerViewModel, request: MusicPlaybackEvent) {
    // Suspends while the flow's buffer cannot take the event.
    viewModel.playerEvents.emit(request)
}
