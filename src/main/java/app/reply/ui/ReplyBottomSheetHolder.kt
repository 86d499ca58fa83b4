package app.reply.ui

import io.ixteto.ui.fragments.reply.ReplyBottomSheet

/** The comment sheet that the reply list's rows act on (their likes, replies and long-press actions). */
class ReplyBottomSheetHolder(val sheet: ReplyBottomSheet) {
    val bottomSheet: ReplyBottomSheet? get() = sheet
}
