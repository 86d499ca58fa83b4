package recycler

/** An item of the app's lists: [BaseAdapter] tells rows apart by [id]. Also named re.ListItem and base.ListItem. */
interface ListItem {
    val id: String
}
