package app.analytics.camera

/** The camera's analytics events (the gallery click, the flash click) under the name its clicks use. */
typealias CameraAnalyticEvent = app.analytics2.AnalyticsEvent
