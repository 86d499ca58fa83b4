package io.ixteto.ui.fragments.chat.detail.model

/** The chat screen's events (app.chat.action) under the names its effect collector gives them. */
typealias ClearInput = app.chat.action.ResetInputView
typealias CloseScreen = app.chat.action.PopBackStack
typealias BlockedByMe = app.chat.action.OnSuccessBlockUser
typealias UnblockedByMe = app.chat.action.OnSuccessUnBlockUser
typealias EndNextPage = app.chat.action.OnEndNextPage
typealias EndPreviousPage = app.chat.action.OnEndPreviousPage
typealias ClearNextLoading = app.chat.action.OnSuccessNextPage
typealias ClearPreviousLoading = app.chat.action.OnSuccessPreviousPage
typealias BlockingMe = app.chat.action.UpdateBlockState

/**
 * Asks the screen for the time of the first message it shows, to be kept as the channel's read
 * position; with no [timestamp] there is nothing to keep and the screen closes.
 */
class ForwardTimestamp(val timestamp: Long?) : app.chat.action.ChatEvent

/** The screen's answer to [ForwardTimestamp]: the time to keep for the channel. */
class TimestampEvent(val timestamp: Long)

/** Long-press menu's reply: the next text goes out as a reply to [message]. */
class ReplyToMessage(val message: com.sendbird.android.message.BaseMessage)
