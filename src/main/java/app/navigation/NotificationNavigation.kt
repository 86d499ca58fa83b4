package app.navigation

import com.bumptech.glide.NavigationHelpers
import inbox2.NotificationListener

/** An inbox row's deep link, routed by the main screen. */
fun NotificationListener.openDeeplink(link: String) = NavigationHelpers.openDeepLink(this, link)

/** The profile screen of the row's profile. */
fun NotificationListener.openProfileScreen(profileId: Int) = NavigationHelpers.openProfile(this, profileId)

/** The video of the row's feed (the id its deep link names), over the inbox. */
fun NotificationListener.openFeedScreen(feedId: Int) = NavigationHelpers.openVideo(this, null, feedId.toString())
