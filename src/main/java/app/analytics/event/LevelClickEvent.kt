package app.analytics.event

import app.analytics4.LoginEvent

/** The level screen's in-review popup shown (the creator application's in-progress event, code 18). */
fun LevelClickEvent(profileId: Int, watchTime: Long) = LoginEvent(profileId, watchTime, 18)
