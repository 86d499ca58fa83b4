package app.dispatch

import music.event.MusicPlaybackEvent

internal suspend fun forwardRequestCoroutine(viewModel: MusicControllerViewModel, request: MusicPlaybackEvent) {
    // Suspends while the channel cannot take the request.
    viewModel.searchQueryChannel.send(request)
}
