/*
 * Holds three paging counters, which are non-null, unlike the fields of the image models.
 */
package app.inbox2

data class GiphyPagination(
    val total_count: Int,
    val count: Int,
    val offset: Int
)
