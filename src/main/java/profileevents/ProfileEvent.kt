package profileevents

/**
 * The private videos tab's click on one of its videos ("my_private_feed_view", event 29 of the
 * tree's profile events), under the name and form the tab builds it with.
 */
fun ProfileEvent(profileId: Int, feedId: Int) = app.api.request.ProfileEvent(profileId, feedId, 29)
