/*
 * Select inserts the footer's single row and Deselect removes it. Both are guarded by isShown, so
 * a repeated effect does not notify twice. Any other action is ignored.
 */
package app.feed.likedprofiles

/**
 * Shows or hides the footer item for the received effect
 */
class SelectionStateHandler(
    private val fragment: LikedProfilesBottomSheet
) : suspend (CreatorsAction) -> Unit {
    override suspend fun invoke(action: CreatorsAction) {
        if (action == CreatorsAction.Select) {
            val footerAdapter = fragment.footerAdapter

            if (!footerAdapter.isShown) {

                // The flag is updated before the notify call, so the data already reflects the
                // change when it is reported.
                footerAdapter.isShown = true

                // Position 0 is the footer adapter's own single row. In the mode-2 ConcatAdapter
                // it comes after the feed rows.
                footerAdapter.notifyItemInserted(0)
            }
        } else if (action == CreatorsAction.Deselect) {
            val footerAdapter = fragment.footerAdapter

            if (footerAdapter.isShown) {

                footerAdapter.isShown = false

                footerAdapter.notifyItemRemoved(0)
            }
        }
    }
}
