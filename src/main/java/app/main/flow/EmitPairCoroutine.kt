package app.main.flow

class EmitPairCoroutine(
    val viewModel: MainViewModel2,
    val key: String,
    val message: String,
) {
    suspend operator fun invoke() {
        // Key and message travel together as one Pair.
        viewModel.sharedEvents.emit(Pair(key, message))
    }
}
