package app.adapter.holder

/** The list row type (recycler.ListItem) under the package the FAQ rows name. */
typealias ListItem = recycler.ListItem
