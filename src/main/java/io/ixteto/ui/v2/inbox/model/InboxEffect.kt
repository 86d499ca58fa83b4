package io.ixteto.ui.v2.inbox.model

/** An inbox view model's effect (HideRefresh, RefreshLoadMore, ShowAcceptedRequestFollow); BaseViewModel sends them untyped. */
typealias InboxEffect = Any?
