package recycler

/** A list row bound to a [ListItem], under the name the tagged profiles list's row gives its base. */
typealias OtherProfileCheatListener = app.adapter.ItemViewHolder<ListItem>
