package app.feed.ui

import com.bumptech.glide.NavigationHelpers

/** The screen's name in the analytics events that it starts. */
fun OtherProfileListener.analyticPageName(): String = screenName

/** A deferred error dialog of the screen: its title, message and button text. */
fun OtherProfileListener.onTransitionRequested(title: String, message: String, action: String) = NavigationHelpers.showAlert(this, title, message, action)
