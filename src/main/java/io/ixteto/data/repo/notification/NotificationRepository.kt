package io.ixteto.data.repo.notification

/** The notification settings repository (NotificationApi) under the name its users give it. */
typealias NotificationRepository = NotificationApi
