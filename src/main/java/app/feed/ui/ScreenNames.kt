package app.feed.ui

/** The screen's name in the analytics events that it starts. */
fun OtherProfileListener.analyticPageName(): String = screenLabel()

/** A deferred error dialog of the screen: its title, message and button text. */
fun OtherProfileListener.onTransitionRequested(title: String, message: String, action: String) = showError(title, message, action)
