package app.reply.adapter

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

/** The pick history row's record and its content view, under the names the shared row holder binds. */
var app.binding.ActionHeaderBinding.item: app.valbetor.PickRankInfo?
    get() = presenter
    set(value) {
        presenter = value
    }
val app.binding.ActionHeaderBinding.layoutContent: android.view.View get() = root

/** The province row's text view, under the name the shared row holder binds. */
val app.binding.SingleTextBinding2.textName: androidx.appcompat.widget.AppCompatTextView get() = textView

/** A user row's avatar, name and second line, under the names the row binds. */
val UserData.label: String get() = thumbnailUrl
val UserData.title: String get() = name
val UserData.description: String get() = ""

/** An item_user card's avatar (its image url) and second line (its subtitle), under the row's names. */
var app.binding.MaterialTextCardBaseBinding.label: String?
    get() = imageUrl
    set(value) {
        imageUrl = value
    }
var app.binding.MaterialTextCardBaseBinding.description: String?
    get() = subtitle
    set(value) = setSubtitle(value)

/** The reply box that the row actions disable while a row's action bar is open. */
val app.binding.FragmentReplyBottomSheetBinding.actionsView: android.view.View get() = inputReply
