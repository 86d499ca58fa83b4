package app.reply.adapter

/** A reply row under the name the comment sheet's collectors and lists give it. */
typealias AdapterState = ReplyData

/** The reply's id, under the name the adapter and its callers use (a posted reply gets its server id). */
var ReplyData.replyId: String
    get() = id
    set(value) {
        id = value
    }

/** Whether the row slides in at its next bind. */
var ReplyData.startAnimation: Boolean
    get() = startaAnimation
    set(value) {
        startaAnimation = value
    }

/** Whether the signed-in profile likes the reply, under the name the like toggle uses. */
var ReplyData.isLiked: Boolean
    get() = isLike
    set(value) {
        isLike = value
    }

/** The reply list's adapter, under the name its rows' listeners give it. */
typealias ReplyListAdapter = ReplyAdapter
