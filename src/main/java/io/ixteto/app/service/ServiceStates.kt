package io.ixteto.app.service

import feed.AppViewModel

/** Whether the user has unread chat messages (the app view model's unread check lands in successFlag). */
internal val AppViewModel.hasUnreadMessages get() = successFlag
