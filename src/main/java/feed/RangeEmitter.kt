package feed

/**
 * First and second are emitted as one pair, keeping their order.
 */
class RangeEmitter(private val viewModel: AppViewModel, private val first: Int, private val second: Int) {
    suspend fun emit() {
        viewModel.rangeStates.emit(Pair(first, second))
    }
}
