package app.editor2

private suspend fun EditorViewModel.SeekToFractionJob(fraction: Float) {
    // Fraction 0.5 of 20000 ms gives 10000, clamped into 0..maxDuration.
    val pos = (durationMs() * fraction)
        .toInt()
        .coerceIn(0, maxDuration().toInt())

    positionFlow.emit(pos)
    player.seekTo(pos)
}

/** The view model's seek to a fraction of the timeline (SeekToFractionJobEvent). */
fun SeekFractionJob(viewModel: EditorViewModel, fraction: Float): EditorJob = { viewModel.SeekToFractionJob(fraction) }
