package notification

/** The app's notification poster (notification2.NotificationHelper), under the package the push service imports it from. */
typealias NotificationHelper = notification2.NotificationHelper
