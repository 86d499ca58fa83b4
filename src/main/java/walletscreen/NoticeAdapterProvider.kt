package walletscreen

import app.points2.PointHistoryAdapter

/** Builds the wallet's list adapter: the point history rows (dates, entries, loading and empty rows). */
object NoticeAdapterProvider : () -> PointHistoryAdapter {
    override fun invoke(): PointHistoryAdapter = PointHistoryAdapter()
}
