/*
 * Supplies -1 as the feed id when the sheet's arguments hold none.
 */
package dj

class DefaultFeedIdProvider : () -> Int {
    override fun invoke() = -1

    companion object {
        val DEFAULT = DefaultFeedIdProvider()
    }
}
