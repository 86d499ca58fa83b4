package app.feed.ui

import com.bumptech.glide.e_2

/** The screen's name in the analytics events that it starts. */
fun OtherProfileListener.analyticPageName(): String = screenName

/** A deferred error dialog of the screen: its title, message and button text. */
fun OtherProfileListener.onTransitionRequested(title: String, message: String, action: String) = e_2.j0(this, title, message, action)
