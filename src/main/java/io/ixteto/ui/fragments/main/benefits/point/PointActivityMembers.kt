package io.ixteto.ui.fragments.main.benefits.point

import feed.AppViewModel

/** The signed-in session, as the point screen reads it: the app view model. */
internal fun PointActivity.session(): AppViewModel = appViewModel()

/** What the point screen's events are tracked by: the signed-in profile's id. */
internal fun AppViewModel.trackingInfo(): Int = currentUserId()
