package app.list

/** The list row type (recycler.ListItem) under the package the pick history rows name. */
typealias ListItem = recycler.ListItem
