package app.loadmore

import timber.log.Timber

class LoadMoreHandler (
    private val pageSize: Int,
    private val itemsPerRow: Int,
    private val onScroll: (Int) -> Unit,
    private val initialLoadCount: Int // đặt giá trị ban đầu cho lần đầu tiên
) {
    private var totalItem = 0 //Tổng số sản phẩm
    private var totalRow = 0 //Tổng số dòng
    private var isLoadingData = false
    private var endPage = false
    private var currentRow = 0 //Vị trí đang cuộn tới
    private var currentPage = 1 //Page mặc định
    fun checkLoadMore(position: Int) {
        Timber.tag("LoadMoreHandler")
        Timber.d("isLoadingData: $isLoadingData, endPage: $endPage")
        if (!isLoadingData && !endPage) {
            currentRow = position / itemsPerRow + 1;

            Timber.tag("LoadMoreHandler")
            Timber.d("isLoadingData: $isLoadingData, endRow: $endPage" +
                    " currentRow : $currentRow" + " totalRow : $totalRow " +
                    "totalItemInRow: $itemsPerRow ppsition : $position")

            // Fires only while the visible row is one of the last two rows, and never on the first
            // row, so a single-row list never loads more.
            if (currentRow > 1 && (currentRow >= totalRow - 1 && currentRow <= totalRow)) {
                Timber.tag("LoadMoreHandler")
                Timber.d("totalItem: $totalItem, totalItemInRow: $itemsPerRow, totalRow: $totalRow, currentRow: $currentRow")
                Timber.tag("LoadMoreHandler")
                Timber.d("currentPage: $currentPage")
                // Blocks further calls until refresh() clears it after the next page arrives.
                isLoadingData = true
                currentPage++ // Cần tăng để hiển thị page tiếp theo
                onScroll(currentPage)
            }
        }
    }

    fun refresh(totalItems: Int) {
        Timber.tag("LoadMoreHandler")
        Timber.d("refresh: $currentPage")

        // Counts below the first load size leave every field unchanged, including the loading
        // flag.
        if (totalItems >= initialLoadCount) {
            // 🔹 Kiểm tra xem còn page tiếp theo không
            endPage = (totalItems - initialLoadCount) % pageSize != 0
            // 🔹 Cập nhật tổng số sản phẩm
            totalItem = totalItems
            // 🔹 Tính tổng số dòng: Nếu dư thì có thêm dòng mới
            totalRow = (totalItems / itemsPerRow) + if (totalItems % itemsPerRow > 0) 1 else 0
            // 🔹 Cập nhật số trang hiện tại
            currentPage = (totalItems / pageSize) + if (totalItems % pageSize > 0) 1 else 0
            Timber.tag("LoadMoreHandler")
            Timber.d("totalItem: $totalItems")
            Timber.tag("LoadMoreHandler")
            Timber.d("totalItemInRow: $itemsPerRow")
            Timber.tag("LoadMoreHandler")
            Timber.d("refresh currentPage2 : $currentPage")
            // 🔹 Reset trạng thái tải dữ liệu
            isLoadingData = false
            // Rechecks from the top; with few rows this can request the next page at once.
            checkLoadMore(0)
        }
    }

    companion object {
        /** The static form the screens' decompiled collectors call. */
        fun refresh(handler: LoadMoreHandler, totalItems: Int) = handler.refresh(totalItems)

        /** The same under the name a pull to refresh uses: with 0 items the pager starts again from its first page. */
        fun loadPage(handler: LoadMoreHandler, totalItems: Int) = handler.refresh(totalItems)
    }
}
