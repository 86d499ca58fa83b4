package io.ixteto.app.service

import feed.AppViewModel

/** Whether the user has unread chat messages (the app view model's unread check lands in successFlag). */
internal val AppViewModel.hasUnreadMessages get() = successFlag

/** Whether the app may post notifications now (the user's notification setting for the app). */
internal val AppViewModel.havingCurrentPermission: Boolean
    get() = androidx.core.app.NotificationManagerCompat.from(org.koin.core.context.GlobalContext.get().get<android.content.Context>())
        .areNotificationsEnabled()

/** Set when a push notification is shown: the inbox has something new. */
private val newNotificationState = kotlinx.coroutines.flow.MutableStateFlow(false)

/** The app's new-notification flag (one app view model serves the app). */
internal val AppViewModel.hasNewNotification: kotlinx.coroutines.flow.MutableStateFlow<Boolean>
    get() = newNotificationState
