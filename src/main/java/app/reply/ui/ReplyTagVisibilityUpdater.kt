/*
 * Switches the sheet between the reply list and the user list for each query. A query that starts
 * with the user tag and has text after it shows the user list, attaches its adapter and dispatches
 * a user search for that text.
 */
package app.reply.ui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import io.ixteto.ui.fragments.reply.ReplyBottomSheet
import io.ixteto.util.extension.TagType
import search.effect.SearchUserIntent

// ReplyBottomSheet의 디바운스된 쿼리 변화에 따라 호출되어,
// 유저 태그로 시작하는 쿼리면 유저 목록으로, 아니면 댓글 목록으로 화면을 스위칭한다.
internal class ReplyTagVisibilityUpdater(
    private val sheet: ReplyBottomSheet,
) {
    /**
     * A null query returns early and leaves all visibility unchanged.
     */
    suspend operator fun invoke(query: String?) {
        query ?: return

        val tag = TagType.USER_TAG.value
        val hasTag = query.startsWith(prefix = tag)
        // For a query made of the tag followed by kim, personalQuery is kim; if the query is only
        // the tag, it is empty and the reply list stays shown.
        val personalQuery = query.substringAfter(delimiter = tag, missingDelimiterValue = query)

        // 쿼리가 유저 태그로 시작하고 그 뒤에 글자가 있으면 유저 검색 모드를 활성화합니다.
        val shouldShowUserList = hasTag && personalQuery.isNotEmpty()
        // Throws if the sheet's binding is null, for example after its view is gone.
        val binding = sheet.binding!!
        binding.recyclerReplyList.visibility =
            if (shouldShowUserList) View.GONE else View.VISIBLE
        binding.replySubGroup.visibility =
            if (shouldShowUserList) View.GONE else View.VISIBLE
        binding.recyclerUserList.visibility =
            if (shouldShowUserList) View.VISIBLE else View.GONE
        binding.userSubGroup.visibility =
            if (shouldShowUserList) View.VISIBLE else View.GONE

        // The adapter and a new LinearLayoutManager are set again on every query that qualifies.
        if (shouldShowUserList) {
            val adapter = sheet.actionSheet.value
            binding.recyclerUserList.adapter = adapter
            binding.recyclerUserList.layoutManager = LinearLayoutManager(sheet.requireContext())
            sheet.viewModel.dispatch(
                SearchUserIntent(personalQuery)
            )
        }
    }
}
