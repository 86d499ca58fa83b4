package app.contracts

/** A tapped creator of the popular creators list ([creatorId] is null for a placeholder row). */
interface PopularCreatorItemCallback {
    fun onClickItem(creatorId: Int?)
}

/** The popular creators header's date, tapped for the ranking's rules. */
interface PopularCreatorHeaderCallback {
    fun onClickDate()
}

/** What the popular creators tab does for its list's rows. */
interface ListTouchContract : PopularCreatorItemCallback, PopularCreatorHeaderCallback
