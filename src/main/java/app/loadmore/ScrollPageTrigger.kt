package app.loadmore

/** The page trigger under the name the lists' page count steps (DispatchRunnable 23 and 29) use. */
typealias PageCounter = ScrollPageTrigger

class ScrollPageTrigger(
    private val rowSize: Int,
    private val onScroll: () -> Any?
) {
    private var totalRow = 0
    private var isCalled = false

    /**
     * Fires once per updateTotal(); later positions are ignored until then.
     */
    fun checkTrigger(position: Int) {
        if (isCalled) return
        val currentRow = position / rowSize + 1
        // Triggers within the last two rows; totalRow is 0 before the first updateTotal(), so
        // nothing fires.
        if (currentRow > 1 && currentRow >= totalRow - 1 && currentRow <= totalRow) {
            isCalled = true
            onScroll()
        }
    }

    fun updateTotal(totalItem: Int) {
        totalRow = (totalItem / rowSize) + if (totalItem % rowSize > 0) 1 else 0
        isCalled = false // 🔄 Reset khi refresh
    }
}
