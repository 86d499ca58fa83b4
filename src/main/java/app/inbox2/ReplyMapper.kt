/*
 * Converts Reply trees into the reply adapter's ReplyData and stamps new replies with UTC time.
 * toReplyData copies fields one to one, turns the Int id into a String and recurses through
 * childReplyList.
 */
package app.inbox2

import android.annotation.SuppressLint

import app.reply.adapter.ReplyData as AdapterState

import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

@SuppressLint("SimpleDateFormat")
fun getTime(): String {
    val now = System.currentTimeMillis()
    val date = Date(now)
    val sdfNow = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    // UTC keeps the stamp independent of the device zone, so 09:30 in UTC+9 is written as 00:30.
    sdfNow.timeZone = TimeZone.getTimeZone("UTC")
    return sdfNow.format(date)
}



fun Reply.toReplyData(): AdapterState = AdapterState(
    id = this.id.toString(),
    parentId = this.parentId,
    feedId = this.feedId,
    content = this.content,
    likeCount = this.likeCount,
    isLike = this.isLike,
    writtenDateTime = this.writtenDateTime,
    profile = this.profile,
    childReplyList = this.childReplyList.map { it.toReplyData() },
)

/** The mapper's helpers under the name the reply rows call them by. */
object ReplyMapper {
    // The full package name is needed here, because an unqualified getTime() would resolve to this
    // member and call itself.
    fun getTime(): String = app.inbox2.getTime()
}
