package app.reply.ui

import app.search.CydavikConfirmDialog
import io.ixteto.th.R
import io.ixteto.ui.v2.feed.other_video_list.cydavik.CydaVikVideoListActivity

// CydaVik 경로에서 선택 확인용 다이얼로그를 표시할 때 쓰는 람다.
// 투표 비용이 0이 아닐 때만 다이얼로그를 표시한다.
class CydavikPickDialogLambda(
    val activity: CydaVikVideoListActivity,
    val minCount: Int,
    val maxCount: Int,
    val searchTerm: String,
) : () -> Unit {
    override fun invoke() {
        // The fee is read twice, here and for the message, so both reads should return the same
        // value.
        if (activity.voteFee != 0) {
            val text = activity.getString(
                R.string.search_pick_popup1,
                activity.voteFee,
                searchTerm,
            )
            val dialog = CydavikConfirmDialog.newInstance(minCount, maxCount, text)
            // The tag lets the fragment manager find this dialog, and calling this twice shows a
            // second copy.
            dialog.show(activity.supportFragmentManager, "CydaVikPickDialog")
        }
    }
}
