package io.ixteto.data.repo.notification

/**
 * The notification settings repository, under the name by which the push and marketing flows take
 * it; NotificationRepositoryImpl implements it.
 */
typealias NotificationRepository = NotificationApi
