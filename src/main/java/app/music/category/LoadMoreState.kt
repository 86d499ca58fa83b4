/*
 * State for the loading indicator row: null, true or false.
 */
package app.music.category

data class LoadMoreState(
    val isLoadMore: Boolean?
) {
    override fun toString(): String = "Data(isLoadMore=$isLoadMore)"
}
