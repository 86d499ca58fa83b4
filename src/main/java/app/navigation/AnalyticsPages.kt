package app.navigation

import app.feed.ui.Navigator

/** The analytics page of a screen: the name it reports as its current title. */
internal fun Navigator.pageName(): String = currentTitle()
