package paging

/** How the search result lists page: [pageSize] rows a page, counted from [startItem]. */
data class PagingConfig(val pageSize: Int, val startItem: Int)
