package app.search.pick2

/** What the pick history's rows report: a winner tapped (their profile opens). */
interface SearchPickItemListener {
    fun onItemClick(profileId: Int)
}

/** The history adapter's name for its listener. */
typealias SearchPickCallback = SearchPickItemListener
