package app.home2

private suspend fun FollowViewModel.emitTrue() {
    // Counterpart of emitFalse; emits true into the same mutableState.
    mutableState.emit(true)
}
