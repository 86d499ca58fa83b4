package app.notification.settings

/** What the notification settings screen asks its view model to switch on or off. */
interface NotificationSetting

typealias NotificationSettingIntent = NotificationSetting
