package app.inbox2

import android.annotation.SuppressLint

import ak.AdapterState

import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

/**
 * Returns the current moment as "yyyy-MM-dd HH:mm:ss" in UTC, e.g. "2024-01-05 09:30:00".
 */
@SuppressLint("SimpleDateFormat")
fun getTime(): String {
    val now = System.currentTimeMillis()
    val date = Date(now)
    // A new formatter per call, because SimpleDateFormat is not thread-safe.
    val sdfNow = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    sdfNow.timeZone = TimeZone.getTimeZone("UTC")
    return sdfNow.format(date)
}



/**
 * Maps recursively, so nested child replies become subReplies at every depth.
 */
fun Reply.toReplyData() = AdapterState(
    replyId = this.id.toString(),
    groupId = this.parentId,
    feedId = this.feedId,
    content = this.content,
    totalLike = this.likeCount,
    isLike = this.isLike,
    writtenDateTime = this.writtenDateTime,
    profile = this.profile,
    subReplies = this.childReplyList.map { it.toReplyData() },
)
