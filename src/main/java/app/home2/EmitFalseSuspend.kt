package app.home2

private suspend fun FollowViewModel.emitFalse() {
    // Pairs with emitTrue; both write mutableState and may suspend.
    mutableState.emit(false)
}
