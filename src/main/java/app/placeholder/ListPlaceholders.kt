package app.placeholder

/** The rows under a follow list: the loading row of its next page, or nothing. */
object ListPlaceholders {
    fun loadingItems(): List<Any> = listOf(true)

    fun emptyItems(): List<Any> = emptyList()
}
