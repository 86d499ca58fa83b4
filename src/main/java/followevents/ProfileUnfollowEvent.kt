package followevents

/**
 * The private videos tab's click on one of its videos as the uploaded-feed view of the tree's profile
 * events ("my_uploaded_feed_view" with the feed id, the kind the public feed tab sends too), under the
 * name and form the tab builds it with.
 */
fun ProfileUnfollowEvent(profileId: Int, feedId: Int) = event.ProfileUnfollowEvent(profileId, feedId, 0)
