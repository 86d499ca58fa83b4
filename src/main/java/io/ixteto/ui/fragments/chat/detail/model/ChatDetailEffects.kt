package io.ixteto.ui.fragments.chat.detail.model

/** The chat screen's events (app.chat.action) under the names its effect collector gives them. */
typealias ClearInput = app.chat.action.ResetInputView
typealias ResetUpdating = app.chat.action.ScrollToBottom
typealias CloseScreen = app.chat.action.PopBackStack
typealias BlockedByMe = app.chat.action.OnSuccessBlockUser
typealias UnblockedByMe = app.chat.action.OnSuccessUnBlockUser
typealias EndNextPage = app.chat.action.OnEndNextPage
typealias EndPreviousPage = app.chat.action.OnEndPreviousPage
typealias ClearNextLoading = app.chat.action.OnSuccessNextPage
typealias ClearPreviousLoading = app.chat.action.OnSuccessPreviousPage
typealias BlockingMe = app.chat.action.UpdateBlockState
