package app.navigation

import com.bumptech.glide.e_2
import inbox2.NotificationListener

/** An inbox row's deep link, routed by the main screen. */
fun NotificationListener.openDeeplink(link: String) = e_2.H(this, link)

/** The profile screen of the row's profile. */
fun NotificationListener.openProfileScreen(profileId: Int) = e_2.p0(this, profileId)

/** The video of the row's feed (the id its deep link names), over the inbox. */
fun NotificationListener.openFeedScreen(feedId: Int) = e_2.x0(this, null, feedId.toString())
